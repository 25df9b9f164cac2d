package zenvitec.backgroundchnager.SplashExit34.activities;

import com.google.android.gms.ads.VideoController;

/**
 * Callback for {@link BackActivity} that only delegates
 * {@code onVideoEnd()} to the base implementation.
 */
class BackVideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {

    BackVideoLifecycleCallback(BackActivity activity) {
    }

    /**
     * Only forwards to super, so behaviour matches the base class.
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
