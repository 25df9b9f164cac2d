// Stand-in for the Facebook Audience Network SDK's native ad: no ad ever fills; loadAd posts
// onError to the main looper. Only a test's own call to setFillForTest(true) makes loads succeed,
// with placeholder texts.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/** A native ad that never fills outside tests. */
public class NativeAd implements Ad {

    private static boolean fillForTest;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    /** Tests only: true makes the next loads report onAdLoaded instead of an error. */
    public static void setFillForTest(boolean fill) {
        fillForTest = fill;
    }

    public void setAdListener(NativeAdListener adListener) {
        listener = adListener;
    }

    /** Posts onError (no fill); with a test fill, posts onAdLoaded. */
    public void loadAd() {
        final boolean fill = fillForTest;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (fill) {
                    listener.onAdLoaded(NativeAd.this);
                } else {
                    listener.onError(NativeAd.this, new AdError("No fill"));
                }
            }
        });
    }

    public String getAdvertiserName() {
        return "Test advertiser";
    }

    public String getAdBodyText() {
        return "Test ad body";
    }

    public String getAdSocialContext() {
        return "Test ad";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView,
            List<View> clickableViews) {
    }

    public void destroy() {
    }
}
