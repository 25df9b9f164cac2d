// Stand-in for the AdMob SDK's ad listener: every callback is empty; subclasses override the ones
// they need.
package com.google.android.gms.ads;

/** Ad events: a() closed, c() left application, d() loaded, e() opened, onAdFailedToLoad failed. */
public abstract class AdListener {

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
