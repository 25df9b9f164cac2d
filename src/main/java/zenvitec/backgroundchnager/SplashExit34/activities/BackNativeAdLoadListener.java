package zenvitec.backgroundchnager.SplashExit34.activities;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import zenvitec.backgroundchnager.R;

/**
 * Native ad load listener for {@link BackActivity}.  Inflates
 * the unified-native-ad template inside the dialog's
 * {@code fl_adplaceholder} when the AdMob loader loads an ad.
 */
class BackNativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    private final BackActivity activity;

    BackNativeAdLoadListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // destroy() is called on the previous ad before the field is replaced; on the first load
        // there is none.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;

        FrameLayout frameLayout = activity.exitDialog.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        activity.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing the placeholder keeps it holding a single ad view when a later load arrives.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
