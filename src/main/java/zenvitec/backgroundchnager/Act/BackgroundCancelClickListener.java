package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.view.View;

class BackgroundCancelClickListener implements View.OnClickListener {
    final BackgroundActivity activity;
    final Dialog dialog;

    BackgroundCancelClickListener(final BackgroundActivity backgroundActivity, final Dialog dialog) {
        activity = backgroundActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Result 0 is Activity.RESULT_CANCELED. Only the dialog closes; BackgroundActivity stays
        // open.
        activity.setResult(0);
        dialog.dismiss();
    }
}
