package zenvitec.backgroundchnager.SplashExit34.activities;

/**
 * Opens the main screen of {@link SplashScreen} if it is still
 * waiting for the ad.
 */
class SplashScreenCheckRunnable implements Runnable {

    private final SplashScreen screen;

    SplashScreenCheckRunnable(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // Same guard as the delayed check: does nothing once waitingForAd is cleared.
        if (screen.waitingForAd) {
            screen.openMainScreen();
        }
    }
}
