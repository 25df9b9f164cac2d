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
        // The dialog closes before showExitDialog runs, so the two are never stacked.
        dialog.dismiss();
        activity.showExitDialog();
    }
}
