package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;
    final EditingActivity activity;

    DialogDismissListener(EditingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog first, then leaves through the default back handling.
        dialog.dismiss();
        activity.superOnBackPressed();
    }
}
