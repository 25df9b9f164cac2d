package zenvitec.backgroundchnager.SplashExit34.activities;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for {@link SplashActivity2}: {@code a()} opens the
 * next screen, {@code d()} and {@code e()} do nothing.
 */
class SplashAdListener extends AdListener {

    private final SplashActivity2 activity;

    SplashAdListener(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.openNextScreen();
    }

    /**
     * Overridden as empty, so no base-class behaviour of d() or e() runs.
     */
    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
