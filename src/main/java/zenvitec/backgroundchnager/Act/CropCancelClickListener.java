package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.view.View;

class CropCancelClickListener implements View.OnClickListener {
    final CropActivity activity;
    final Dialog dialog;

    CropCancelClickListener(final CropActivity cropActivity, final Dialog dialog) {
        activity = cropActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Result 0 is Activity.RESULT_CANCELED. Only the dialog closes; CropActivity stays open.
        activity.setResult(0);
        dialog.dismiss();
    }
}
