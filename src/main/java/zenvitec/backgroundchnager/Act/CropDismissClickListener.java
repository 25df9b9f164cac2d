/*
 * Exit button of a dialog over CropActivity: a click dismisses the dialog and ends the activity
 * with finish(), leaving the crop screen.
 */
package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.view.View;

class CropDismissClickListener implements View.OnClickListener {
    final CropActivity activity;
    final Dialog dialog;

    CropDismissClickListener(final CropActivity cropActivity, final Dialog dialog) {
        activity = cropActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before the screen is left.
        dialog.dismiss();
        activity.finish();
    }
}
