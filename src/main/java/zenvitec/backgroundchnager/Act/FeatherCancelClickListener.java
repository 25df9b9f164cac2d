/*
 * Cancel button of a dialog over FeatherActivity: a click sets the activity's result to
 * RESULT_CANCELED and dismisses the dialog handed in at construction.
 */
package zenvitec.backgroundchnager.Act;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class FeatherCancelClickListener implements View.OnClickListener {
    final FeatherActivity activity;
    final Dialog dialog;

    FeatherCancelClickListener(final FeatherActivity featherActivity, final Dialog dialog) {
        activity = featherActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog closes; FeatherActivity stays open.
        activity.setResult(Activity.RESULT_CANCELED);
        dialog.dismiss();
    }
}
