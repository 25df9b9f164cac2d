package zenvitec.backgroundchnager.SplashExit34.activities;

import android.content.Intent;
import android.view.View;

import lib.moreapps.splash.network.RequestHelper;

/**
 * Click listener for {@link SplashActivity2}'s privacy-policy link: opens the policy page,
 * served by the more-apps server, in {@link WebActivity}.
 */
class SplashPrivacyClickListener implements View.OnClickListener {

    private final SplashActivity2 activity;

    SplashPrivacyClickListener(SplashActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, WebActivity.class)
                .putExtra(WebActivity.EXTRA_URL, RequestHelper.baseUrl() + "privacy_policy.html"));
    }
}
