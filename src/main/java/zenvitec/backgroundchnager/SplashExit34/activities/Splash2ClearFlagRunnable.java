/*
 * Runnable that sets the backPressed field of the Splash2Activity it was built with back to false
 * each time it runs.
 */
package zenvitec.backgroundchnager.SplashExit34.activities;

/**
 * Resets the back-press flag of {@link Splash2Activity}.
 */
class Splash2ClearFlagRunnable implements Runnable {

    private final Splash2Activity activity;

    Splash2ClearFlagRunnable(Splash2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressed = false;
    }
}
