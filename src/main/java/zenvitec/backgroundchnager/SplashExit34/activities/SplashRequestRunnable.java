package zenvitec.backgroundchnager.SplashExit34.activities;

import core.app.data.store.AppStorage;
import lib.moreapps.splash.network.RequestHelper;

/**
 * Sends the request that fetches the splash apps list and routes
 * the result to {@link JsonResponseCallback}.
 */
class SplashRequestRunnable implements Runnable {

    final SplashActivity2 activity;

    SplashRequestRunnable(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Path is "splash_34/" plus AppStorage.appId, e.g. appId 123 gives "splash_34/123".
        RequestHelper.sendRequest("",
                "splash_34/" + AppStorage.appId,
                false, new JsonResponseCallback(this));
    }
}
