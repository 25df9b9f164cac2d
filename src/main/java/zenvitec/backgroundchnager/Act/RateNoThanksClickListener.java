/*
 * No-thanks button of the rating dialog: it stores isRated as false and dialog_count as 1, the
 * same values as the later button but without setting remindLater, then cancels the dialog.
 */
package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.view.View;

import core.app.data.store.AppStorage;

class RateNoThanksClickListener implements View.OnClickListener {
    final ShareActivity activity;
    final Dialog dialog;

    RateNoThanksClickListener(final ShareActivity shareActivity, final Dialog dialog) {
        activity = shareActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AppStorage.putBoolean(activity, "isRated", false);
        AppStorage.putInt(activity, "dialog_count", 1);
        dialog.cancel();
    }
}
