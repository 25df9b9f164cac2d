package zenvitec.backgroundchnager.Act;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final EditingActivity activity;

    DialogKeyListener(EditingActivity editingActivity) {
        this.activity = editingActivity;
    }

    /**
     * Every key event closes textDialog. Returning true consumes it, so the dialog's own key
     * handling never runs.
     */
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == 4 && keyEvent.getAction() == 1 && keyEvent.isCanceled()) {
        }
        this.activity.textDialog.dismiss();
        return true;
    }
}
