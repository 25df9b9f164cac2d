package zenvitec.backgroundchnager.SplashExit34.activities;

import android.content.Intent;
import android.view.View;

/**
 * Click listener for {@link BackActivity}: dismisses the dialog
 * and navigates to {@link Splash2Activity}.
 */
class BackStartSplashClickListener implements View.OnClickListener {

    private final BackActivity activity;

    BackStartSplashClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismiss first, so the dialog is not still showing when the user returns to this
        // activity.
        activity.exitDialog.dismiss();
        activity.startActivity(new Intent(activity, Splash2Activity.class));
    }
}
