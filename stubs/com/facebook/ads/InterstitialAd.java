// Stand-in for the Facebook Audience Network SDK's interstitial ad: no ad ever fills; loadAd
// posts onError to the main looper. Only a test's own call to setFillForTest(true) makes loads
// succeed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** An interstitial that never fills outside tests. */
public class InterstitialAd implements Ad {

    private static boolean fillForTest;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    /** Tests only: true makes the next loads report onAdLoaded instead of an error. */
    public static void setFillForTest(boolean fill) {
        fillForTest = fill;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        listener = adListener;
    }

    /** Posts onError (no fill); with a test fill, marks the ad loaded and posts onAdLoaded. */
    public void loadAd() {
        final boolean fill = fillForTest;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    loaded = true;
                }
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, new AdError("No fill"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Does nothing without a fill; a loaded ad is displayed and dismissed at once (posted). */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            });
        }
        return true;
    }

    public void destroy() {
        loaded = false;
    }
}
