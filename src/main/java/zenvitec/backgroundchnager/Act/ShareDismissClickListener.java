package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.view.View;

class ShareDismissClickListener implements View.OnClickListener {
    final ShareActivity activity;
    final Dialog dialog;

    ShareDismissClickListener(final ShareActivity shareActivity, final Dialog dialog) {
        activity = shareActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before the default back handling leaves the screen.
        dialog.dismiss();
        activity.superOnBackPressed();
    }
}
