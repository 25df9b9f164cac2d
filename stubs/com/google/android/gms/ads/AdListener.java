// Stand-in for the AdMob SDK's ad listener: every callback is empty; subclasses override the ones
// they need.
package com.google.android.gms.ads;

/** Ad events. */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
