package zenvitec.backgroundchnager.SplashExit34.activities;

import lib.moreapps.splash.adapter.ItemAdapter;

/**
 * Attaches the {@link ItemAdapter} to the app list view of
 * {@link SplashActivity2}.
 */
class SetAdapterRunnable implements Runnable {

    private final SplashActivity2 activity;
    private final ItemAdapter adapter;

    SetAdapterRunnable(SplashActivity2 activity, ItemAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // setAdapter touches views, so this must run on the UI thread.
        activity.appListView.setAdapter(adapter);
    }
}
