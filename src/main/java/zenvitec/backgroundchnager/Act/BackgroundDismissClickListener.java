/*
 * Ties one Dialog to BackgroundActivity so that a button inside the dialog can end both: the
 * dialog first, then the activity through finish().
 */
package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog, then leaves the screen.
 */
class BackgroundDismissClickListener implements View.OnClickListener {
    final BackgroundActivity activity;
    final Dialog dialog;

    BackgroundDismissClickListener(final BackgroundActivity backgroundActivity, final Dialog dialog) {
        activity = backgroundActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
