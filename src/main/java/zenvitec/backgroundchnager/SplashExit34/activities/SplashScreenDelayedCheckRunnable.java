package zenvitec.backgroundchnager.SplashExit34.activities;

/**
 * Posted by {@link SplashScreenAdListener#onAdFailedToLoad(int)}.
 * Opens the main screen if the splash screen is still waiting
 * for the ad.
 */
class SplashScreenDelayedCheckRunnable implements Runnable {

    private final SplashScreenAdListener owner;

    SplashScreenDelayedCheckRunnable(SplashScreenAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Does nothing once waitingForAd is cleared, so the main screen is not opened after the ad
        // path took over.
        if (owner.screen.waitingForAd) {
            owner.screen.openMainScreen();
        }
    }
}
