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

    /** Tests only: true makes the next loads report d() (loaded) instead of a failure. */
    public static void setFillForTest(boolean fill) {
        fillForTest = fill;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    /** Posts onAdFailedToLoad(3) (no fill); with a test fill, marks the ad loaded and posts d(). */
    public void loadAd(AdRequest request) {
        final boolean fill = fillForTest;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    loaded = true;
                    listener.d();
                } else {
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }

    /** Whether an ad is loaded. */
    public boolean b() {
        return loaded;
    }

    /** Same as show(). */
    public void c() {
        show();
    }

    /** Does nothing without a fill; a loaded ad opens (e()) and is closed at once (a() posted). */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.e();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.a();
            }
        });
    }
}
