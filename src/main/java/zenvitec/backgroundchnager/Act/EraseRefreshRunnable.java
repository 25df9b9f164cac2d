/*
 * Runnable that EraseRefreshDismissRunnable posts to the UI thread; it refreshes the erase view's
 * mask.
 */
package zenvitec.backgroundchnager.Act;

/** UI-thread refreshMask */
class EraseRefreshRunnable implements Runnable {
    final EraseRefreshDismissRunnable wrapper;
    EraseRefreshRunnable(EraseRefreshDismissRunnable wrapper) { this.wrapper = wrapper; }
    @Override public void run() { wrapper.activity.eraseView.refreshMask(); }
}
