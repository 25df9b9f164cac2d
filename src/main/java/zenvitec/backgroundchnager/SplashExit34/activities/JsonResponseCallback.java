package zenvitec.backgroundchnager.SplashExit34.activities;

import lib.moreapps.splash.network.RequestHelper;

/**
 * Response listener for the {@link SplashRequestRunnable#run()}
 * request.  Marks the response as received, stores it under
 * "splash1_json" and then calls the activity's
 * {@code loadAppList()} and {@code showContent()}.
 */
class JsonResponseCallback implements RequestHelper.ResponseListener {
    private final SplashRequestRunnable owner;

    JsonResponseCallback(SplashRequestRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code, String response) {
        owner.activity.responseReceived = true;
        System.out.println("Response-" + response);
        System.out.println("Code-" + code);
        // Stored before loadAppList() and showContent() run.
        owner.activity.prefs.putString("splash1_json", response);
        owner.activity.loadAppList();
        owner.activity.showContent();
    }

    @Override
    public void onFailure(int code, String response) {
        // intentional no-op
    }
}
