package zenvitec.backgroundchnager.Act;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final EditingActivity activity;

    DialogKeyListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    /**
     * A canceled back key closes textDialog here; every other key goes on to the dialog, so typed
     * keys reach the text field and a plain back closes the dialog through its own handling.
     */
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.isCanceled()) {
            this.activity.textDialog.dismiss();
            return true;
        }
        return false;
    }
}
