/*
 * Cancel button of a dialog over CropActivity; it holds the activity, to set its result, and the
 * dialog, to dismiss.
 */
package zenvitec.backgroundchnager.Act;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class CropCancelClickListener implements View.OnClickListener {
    final CropActivity activity;
    /**
     * The dialog is dismissed on each click and is passed in by whoever built it.
     */
    final Dialog dialog;

    CropCancelClickListener(final CropActivity cropActivity, final Dialog dialog) {
        activity = cropActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog closes; CropActivity stays open.
        activity.setResult(Activity.RESULT_CANCELED);
        dialog.dismiss();
    }
}
