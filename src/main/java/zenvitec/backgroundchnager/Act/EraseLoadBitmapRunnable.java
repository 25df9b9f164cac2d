package zenvitec.backgroundchnager.Act;

import core.app.data.store.AppStorage;

/** Loads selected bitmap into erase view */
class EraseLoadBitmapRunnable implements Runnable {
    final EraseActivity1 activity;
    EraseLoadBitmapRunnable(EraseActivity1 activity) { this.activity = activity; }
    /**
     * Reads AppStorage.bitmap when run, not when this object is built.
     */
    @Override public void run() {
        activity.setupEraseViews(AppStorage.bitmap);
    }
}
