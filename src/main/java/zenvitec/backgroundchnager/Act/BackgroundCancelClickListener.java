/*
 * Cancel button of a dialog shown over BackgroundActivity: it marks the activity's result as
 * cancelled and dismisses the dialog.
 */
package zenvitec.backgroundchnager.Act;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class BackgroundCancelClickListener implements View.OnClickListener {
    final BackgroundActivity activity;
    /**
     * The dialog this button belongs to; it is dismissed on each click.
     */
    final Dialog dialog;

    BackgroundCancelClickListener(final BackgroundActivity backgroundActivity, final Dialog dialog) {
        activity = backgroundActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog closes; BackgroundActivity stays open.
        activity.setResult(Activity.RESULT_CANCELED);
        dialog.dismiss();
    }
}
