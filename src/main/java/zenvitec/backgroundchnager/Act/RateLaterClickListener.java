/*
 * Later button of the rating dialog: it sets the static remindLater flag, stores isRated as false,
 * resets the stored dialog_count to 1 and cancels the dialog. ShareActivity.dialogCount itself is
 * not changed here.
 */
package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.view.View;

import core.app.data.store.AppStorage;

class RateLaterClickListener implements View.OnClickListener {
    final ShareActivity activity;
    final Dialog dialog;

    RateLaterClickListener(final ShareActivity shareActivity, final Dialog dialog) {
        activity = shareActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppStorage.remindLater = true;
        AppStorage.putBoolean(activity, "isRated", false);
        AppStorage.putInt(activity, "dialog_count", 1);
        dialog.cancel();
    }
}
