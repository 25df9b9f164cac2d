/*
 * Opens MainActivity on top of Splash2Activity, which it does not finish, so back from the main
 * screen returns to it.
 */
package zenvitec.backgroundchnager.SplashExit34.activities;

import android.content.Intent;
import android.view.View;

import zenvitec.backgroundchnager.Act.MainActivity;

/**
 * Click listener for {@link Splash2Activity}'s Start: opens the app's {@link MainActivity}.
 */
class Splash2StartClickListener implements View.OnClickListener {

    /**
     * Kept so the intent is built and started from that activity's context.
     */
    private final Splash2Activity activity;

    Splash2StartClickListener(Splash2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
