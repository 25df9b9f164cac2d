package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.view.View;

/** Dismisses the dialog, then leaves the screen through the default back handling */
class EraseDialogDismissListener implements View.OnClickListener {
    final EraseActivity1 activity;
    final Dialog dialog;
    EraseDialogDismissListener(EraseActivity1 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    /**
     * Dismisses the dialog before finishing, so it isn't left attached to a finishing activity.
     */
    @Override public void onClick(View v) {
        dialog.dismiss();
        activity.superOnBackPressed();
    }
}
