package zenvitec.backgroundchnager.SplashExit34.activities;

/**
 * Callback for {@link BackActivity} that only delegates
 * {@code a()} to the base implementation.
 */
class BackVideoLifecycleCallback extends com.google.android.gms.ads.m.a_2 {

    BackVideoLifecycleCallback(BackActivity activity) {
    }

    /**
     * Only forwards to super, so behaviour matches the base class.
     */
    @Override
    public void a() {
        super.a();
    }
}
