// Stand-in for the AdMob SDK's native ad loader: no ad ever fills; loadAd posts
// onAdFailedToLoad(3) to the main looper. Only a test's own call to setFillForTest(true) makes
// loads deliver a placeholder native ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Loads unified native ads; made with new AdLoader.Builder(context, adUnitId). */
public class AdLoader {

    private static boolean fillForTest;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    private final AdListener listener;

    AdLoader(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener, AdListener listener) {
        this.nativeListener = nativeListener;
        this.listener = listener;
    }

    /** Tests only: true makes the next loads deliver a placeholder ad instead of a failure. */
    public static void setFillForTest(boolean fill) {
        fillForTest = fill;
    }

    /** Posts onAdFailedToLoad(3) (no fill); with a test fill, posts the loaded ad. */
    public void loadAd(AdRequest request) {
        final boolean fill = fillForTest;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    if (nativeListener != null) {
                        nativeListener.onUnifiedNativeAdLoaded(new TestNativeAd());
                    }
                } else if (listener != null) {
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeListener, listener);
        }
    }

    /** The placeholder ad a test fill delivers. */
    private static class TestNativeAd extends UnifiedNativeAd {
        private final VideoController videoController = new VideoController();

        @Override
        public String getHeadline() {
            return "Test ad";
        }

        @Override
        public String getBody() {
            return "Test ad body";
        }

        @Override
        public String getCallToAction() {
            return "Open";
        }

        @Override
        public VideoController getVideoController() {
            return videoController;
        }

        @Override
        public void destroy() {
        }
    }
}
