/*
 * Runnable that EraseProgressDismissRunnable posts to the UI thread; it reaches the erase view
 * through that wrapper's activity and redraws the mask.
 */
package zenvitec.backgroundchnager.Act;

/** UI-thread invalidateMask */
class EraseInvalidateRunnable implements Runnable {
    final EraseProgressDismissRunnable wrapper;
    EraseInvalidateRunnable(EraseProgressDismissRunnable wrapper) { this.wrapper = wrapper; }
    @Override public void run() { wrapper.activity.eraseView.invalidateMask(); }
}
