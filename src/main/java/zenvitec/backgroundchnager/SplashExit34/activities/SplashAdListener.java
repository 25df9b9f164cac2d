package zenvitec.backgroundchnager.SplashExit34.activities;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for {@link SplashActivity2}: {@code onAdClosed()} opens the
 * next screen, {@code onAdLoaded()} and {@code onAdOpened()} do nothing.
 */
class SplashAdListener extends AdListener {

    private final SplashActivity2 activity;

    SplashAdListener(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.openNextScreen();
    }

    /**
     * Overridden as empty, so no base-class behaviour of onAdLoaded() or onAdOpened() runs.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
