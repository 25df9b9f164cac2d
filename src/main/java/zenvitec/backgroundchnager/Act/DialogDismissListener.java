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
        // Closes the dialog first, then hands off to EditingActivity through access$500.
        dialog.dismiss();
        EditingActivity.access$500(activity);
    }
}
