/*
 * Handles a click on a dialog's negative button by setting RESULT_CANCELED as the editing
 * activity's result and then dismissing the dialog without finishing the activity.
 */
package zenvitec.backgroundchnager.Act;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final Dialog dialog;
    final EditingActivity activity;

    CancelDialogListener(EditingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes and the activity stays open.
        activity.setResult(Activity.RESULT_CANCELED);
        dialog.dismiss();
    }
}
