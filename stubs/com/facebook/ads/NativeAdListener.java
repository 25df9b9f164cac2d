// Stand-in for the Facebook Audience Network SDK's native ad listener.
package com.facebook.ads;

/** Native ad events. */
public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
