package zenvitec.backgroundchnager.SplashExit34.activities;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for {@link SplashActivity2}.  Fires the
 * {@link Splash2Activity} intent then calls
 * {@link SplashActivity2#onStartClicked()}.
 */
class SplashActivity2StartClickListener implements View.OnClickListener {

    private final SplashActivity2 activity;

    SplashActivity2StartClickListener(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent is started before onStartClicked(), so that callback runs after the new
        // activity is requested.
        activity.startActivity(new Intent(activity, Splash2Activity.class));
        activity.onStartClicked();
    }
}
