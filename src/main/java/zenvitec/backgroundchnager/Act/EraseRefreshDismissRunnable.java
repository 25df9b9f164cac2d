/*
 * Posts refreshMask to the UI thread, waits half a second, then closes the progress dialog.
 */
package zenvitec.backgroundchnager.Act;

import android.app.ProgressDialog;

/** Dismisses the progress dialog after refreshMask */
class EraseRefreshDismissRunnable implements Runnable {
    final EraseActivity1 activity;
    final ProgressDialog dialog;
    EraseRefreshDismissRunnable(EraseActivity1 activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override public void run() {
        // The 500 ms sleep gives the refresh time to run; an exception here is printed, and the
        // dialog is still dismissed.
        try { activity.runOnUiThread(new EraseRefreshRunnable(this)); Thread.sleep(500); } catch (Exception e) { e.printStackTrace(); }
        dialog.dismiss();
    }
}
