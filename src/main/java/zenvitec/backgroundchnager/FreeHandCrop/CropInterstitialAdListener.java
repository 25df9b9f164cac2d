/*
 * Receives interstitial ad events for the crop screen from the com.facebook.ads library. Every
 * callback body is empty, so loading, errors, display, dismissal, clicks and impressions change
 * nothing in the activity.
 */
package zenvitec.backgroundchnager.FreeHandCrop;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class CropInterstitialAdListener implements InterstitialAdListener {
    final CropImgActivity activity;

    CropInterstitialAdListener(CropImgActivity cropImgActivity) {
        this.activity = cropImgActivity;
    }

    public void onAdClicked(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onInterstitialDismissed(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
