package zenvitec.backgroundchnager.SplashExit34.activities;

import android.app.Activity;
import android.view.View;

/**
 * Click listener for {@link BackActivity}: dismisses the dialog
 * and finishes this activity + affinity.
 */
class BackExitClickListener implements View.OnClickListener {

    private final BackActivity activity;

    BackExitClickListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before finish(), so a caller expecting a result gets RESULT_CANCELED.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.exitDialog.dismiss();
        activity.finish();
        // Also closes the activities below this one that share its affinity.
        activity.finishAffinity();
    }
}
