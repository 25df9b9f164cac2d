package zenvitec.backgroundchnager.SplashExit34.activities;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Interstitial ad listener for {@link SplashScreen}:
 * <ul>
 *   <li>{@code onAdClosed()} finishes the screen</li>
 *   <li>{@code onAdFailedToLoad(int)} re-checks after five seconds</li>
 *   <li>{@code onAdLoaded()} shows the ad if it is loaded and the screen
 *       is still waiting for it</li>
 * </ul>
 */
class SplashScreenAdListener extends AdListener {

    final SplashScreen screen;

    SplashScreenAdListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdClosed() {
        screen.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Re-check the waiting flag after five seconds.
        new Handler().postDelayed(
                new SplashScreenDelayedCheckRunnable(this), 5000);
    }

    @Override
    public void onAdLoaded() {
        if (screen.interstitialAd.isLoaded()) {
            if (screen.waitingForAd) {
                screen.beforeShowingAd();
                // Cleared before show(), so pending checks no longer open the main screen.
                screen.waitingForAd = false;
                screen.interstitialAd.show();
            }
        }
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
