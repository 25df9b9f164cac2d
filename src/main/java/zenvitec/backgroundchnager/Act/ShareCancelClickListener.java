package zenvitec.backgroundchnager.Act;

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
        // Result 0 is Activity.RESULT_CANCELED. Only the dialog closes; ShareActivity stays open.
        activity.setResult(0);
        dialog.dismiss();
    }
}
