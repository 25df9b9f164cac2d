/*
 * Cancel button of a crop dialog: it records RESULT_CANCELED on the activity, then dismisses the
 * dialog.
 */
package zenvitec.backgroundchnager.FreeHandCrop;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class CropCancelClickListener implements View.OnClickListener {
    final CropImgActivity activity;
    final Dialog dialog;

    CropCancelClickListener(CropImgActivity cropImgActivity, Dialog dialog) {
        this.activity = cropImgActivity;
        this.dialog = dialog;
    }

    /**
     * Only the dialog closes here, and the activity stays open.
     */
    public void onClick(View view) {
        // Setting the result now means a caller receives it when the activity later finishes,
        // unless a later setResult replaces it.
        this.activity.setResult(Activity.RESULT_CANCELED);
        this.dialog.dismiss();
    }
}
