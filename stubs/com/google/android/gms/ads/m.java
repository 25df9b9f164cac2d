// Stand-in for the AdMob SDK's video controller (kept under its obfuscated name m): it only holds
// the callbacks, since no video ad ever plays.
package com.google.android.gms.ads;

/** Video controller of a native ad. */
public class m {

    private a_2 callbacks;

    /** Sets the video lifecycle callbacks. */
    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Video lifecycle callbacks; a() is the end of the video. */
    public abstract static class a_2 {

        public void a() {
        }
    }
}
