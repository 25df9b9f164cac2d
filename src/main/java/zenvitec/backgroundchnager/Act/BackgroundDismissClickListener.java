package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog before asking to exit, so the exit dialog is never stacked on top of it.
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
        activity.showExitDialog();
    }
}
