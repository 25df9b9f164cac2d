package zenvitec.backgroundchnager.SplashExit34.activities;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for {@link BackActivity}: only shows a toast on
 * failure-to-load; no other callback is overridden.
 */
class BackAdFailedListener extends AdListener {

    private final BackActivity activity;

    BackAdFailedListener(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Toast.makeText(activity, "Failed to load native ad: " + errorCode,
                Toast.LENGTH_SHORT).show();
    }
}
