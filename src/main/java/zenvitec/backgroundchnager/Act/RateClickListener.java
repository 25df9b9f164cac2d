/*
 * Rate-now button of the rating dialog: it calls openPlayStore, raises the static dialogCount by 1
 * and saves it with isRated set to true, then dismisses the dialog.
 */
package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.view.View;

import core.app.data.store.AppStorage;

class RateClickListener implements View.OnClickListener {
    final ShareActivity activity;
    final Dialog dialog;

    RateClickListener(final ShareActivity shareActivity, final Dialog dialog) {
        activity = shareActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.openPlayStore();
        ShareActivity.dialogCount++;
        AppStorage.putInt(activity, "dialog_count", ShareActivity.dialogCount);
        AppStorage.putBoolean(activity, "isRated", true);
        dialog.dismiss();
    }
}
