/*
 * Reacts to Facebook native ad events for Splash2Activity. Four of the callbacks only log.
 * onAdLoaded builds the visible ad by inflating ad_unit into native_ad_container, adding an
 * AdChoicesView, and filling the text fields. It then registers the views for clicks. It reads
 * every ad property from activity.nativeAd, not from the callback's ad parameter, so that field
 * must already hold the loaded ad.
 */
package zenvitec.backgroundchnager.SplashExit34.activities;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import zenvitec.backgroundchnager.R;

/**
 * Native ad listener for {@link Splash2Activity}.  Inflates
 * the Facebook native ad template inside the
 * {@code R.id.native_ad_container} and wires up the small UI
 * details (icon, title, body, CTA, sponsored label, ad-choices).
 */
class Splash2NativeAdListener implements NativeAdListener {

    private final Splash2Activity activity;

    Splash2NativeAdListener(Splash2Activity activity) {
        this.activity = activity;
    }

    @Override public void onAdClicked(Ad ad) { Log.d("TAG", "Native ad clicked!"); }
    @Override public void onMediaDownloaded(Ad ad) {
        Log.e("TAG", "Native ad finished downloading all assets.");
    }
    @Override public void onLoggingImpression(Ad ad) {
        Log.d("TAG", "Native ad impression logged!");
    }
    @Override public void onError(Ad ad, AdError adError) {
        Log.e("TAG", "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("TAG", "Native ad is loaded and ready to be displayed!");

        // The container is looked up again on each load and stored on the activity. It is not
        // cleared, so each call adds one more ad view to it.
        activity.nativeAdContainer = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Add the Ad view into the container.
        LinearLayout adView =
                (LinearLayout) inflater.inflate(R.layout.ad_unit,
                        activity.nativeAdContainer, false);
        // Because attachToRoot was false, the view keeps the container's layout params but is not
        // yet attached; this explicit add puts it on screen.
        activity.nativeAdContainer.addView(adView);

        // Looked up from the activity rather than from adView, so the first view in the whole
        // activity hierarchy with this id is used.
        LinearLayout adChoicesContainer =
                activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView =
                new AdChoicesView(activity, activity.nativeAd, true);
        // Index 0 places the AdChoices view before any existing children of its container.
        adChoicesContainer.addView(adChoicesView, 0);
        AdIconView nativeAdIcon =
                adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle =
                adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia =
                adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext =
                adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody =
                adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel =
                adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction =
                adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(
                activity.nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when the ad has no call to action,
        // unlike GONE.
        nativeAdCallToAction.setVisibility(
                activity.nativeAd.hasCallToAction()
                        ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(
                activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(
                activity.nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are listed here as tap targets.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The media and icon views are passed to the SDK instead of being filled here.
        activity.nativeAd.registerViewForInteraction(adView, nativeAdMedia,
                nativeAdIcon, clickableViews);
    }
}
