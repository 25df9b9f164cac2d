package zenvitec.backgroundchnager.Act;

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
        // 0 is RESULT_CANCELED. The dialog closes and the activity stays open.
        activity.setResult(0);
        dialog.dismiss();
    }
}
