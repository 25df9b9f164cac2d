/*
 * Confirm button of a crop dialog: it closes the dialog, then starts the crop through confirmCrop.
 */
package zenvitec.backgroundchnager.FreeHandCrop;

import android.app.Dialog;
import android.view.View;

class CropConfirmClickListener implements View.OnClickListener {
    final CropImgActivity activity;
    final Dialog dialog;

    CropConfirmClickListener(CropImgActivity cropImgActivity, Dialog dialog) {
        this.activity = cropImgActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // The dialog is closed before the crop work begins.
        this.dialog.dismiss();
        this.activity.confirmCrop();
    }
}
