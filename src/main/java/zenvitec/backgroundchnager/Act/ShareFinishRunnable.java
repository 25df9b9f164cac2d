/*
 * Shows the rating dialog only while ShareActivity is not finishing, so a late run after leaving
 * the screen does nothing.
 */
package zenvitec.backgroundchnager.Act;

class ShareFinishRunnable implements Runnable {
    final ShareActivity activity;

    ShareFinishRunnable(final ShareActivity shareActivity) {
        activity = shareActivity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.showRateDialog();
        }
    }
}
