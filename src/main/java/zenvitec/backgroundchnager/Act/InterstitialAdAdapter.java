/*
 * Listener for interstitial events from the com.facebook.ads SDK; each of its six callbacks has an
 * empty body, so loading, display, dismissal, clicks, impressions and errors all pass with no
 * action.
 */
package zenvitec.backgroundchnager.Act;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdAdapter implements InterstitialAdListener {
    final EditingActivity activity;

    InterstitialAdAdapter(EditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
