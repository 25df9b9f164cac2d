// Stand-in for the AdMob SDK's interstitial ad: no ad ever fills; loadAd posts onAdFailedToLoad(3)
// to the main looper. Only a test's own call to setFillForTest(true) makes loads succeed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** An interstitial that never fills outside tests. */
public class InterstitialAd {

    private static boolean fillForTest;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Tests only: true makes the next loads report onAdLoaded() instead of a failure. */
    public static void setFillForTest(boolean fill) {
        fillForTest = fill;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /**
     * Posts onAdFailedToLoad(3) (no fill); with a test fill, marks the ad loaded and posts
     * onAdLoaded().
     */
    public void loadAd(AdRequest request) {
        final boolean fill = fillForTest;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    loaded = true;
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }

    /** Whether an ad is loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Does nothing without a fill; a loaded ad opens (onAdOpened()) and is closed at once
     * (onAdClosed() posted).
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onAdOpened();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
    }
}
