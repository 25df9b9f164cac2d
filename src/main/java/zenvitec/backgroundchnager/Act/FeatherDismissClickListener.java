package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.view.View;

class FeatherDismissClickListener implements View.OnClickListener {
    final FeatherActivity activity;
    final Dialog dialog;

    FeatherDismissClickListener(final FeatherActivity featherActivity, final Dialog dialog) {
        activity = featherActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the default back handling leaves the screen.
        dialog.dismiss();
        activity.superOnBackPressed();
    }
}
