/*
 * Cancel button of an erase-screen dialog: it marks the activity result as cancelled and closes
 * the dialog.
 */
package zenvitec.backgroundchnager.Act;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** Erase cancel – CANCELED, dismiss dialog */
class EraseCancelListener implements View.OnClickListener {
    final EraseActivity1 activity;
    final Dialog dialog;
    EraseCancelListener(EraseActivity1 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override public void onClick(View v) {
        // Only the result is set here; the activity stays open, and its caller receives CANCELED
        // once it finishes.
        activity.setResult(Activity.RESULT_CANCELED);
        dialog.dismiss();
    }
}
