/*
 * Cancel button of a dialog over ShareActivity: a click sets RESULT_CANCELED on the activity and
 * dismisses the dialog passed in at construction.
 */
package zenvitec.backgroundchnager.Act;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class ShareCancelClickListener implements View.OnClickListener {
    final ShareActivity activity;
    final Dialog dialog;

    ShareCancelClickListener(final ShareActivity shareActivity, final Dialog dialog) {
        activity = shareActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog closes; ShareActivity stays open.
        activity.setResult(Activity.RESULT_CANCELED);
        dialog.dismiss();
    }
}
