/*
 * Builds the exit screen: the more-apps list is rebuilt from the JSON kept in SplashPrefs and
 * shown in a ListView, and an exit dialog with Exit and Start buttons is shown over it at once. A
 * native ad is requested in the same onCreate, and the listeners built with this activity receive
 * its result or its failure. populateNativeAdView fills an ad template from a loaded ad and ties
 * the template's views to that ad.
 */
package zenvitec.backgroundchnager.SplashExit34.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import lib.moreapps.splash.adapter.ItemAdapter;
import lib.moreapps.splash.model.AppItem;
import lib.moreapps.splash.prefs.SplashPrefs;
import zenvitec.backgroundchnager.R;

/**
 * Exit screen: the kept more-apps list behind an exit dialog with a native ad slot, Exit
 * (closes the app) and Start (back to {@link Splash2Activity}).
 */
public class BackActivity extends AppCompatActivity {

    List<AppItem> appList;
    Dialog exitDialog;
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        // Reads the same "splash1_json" key that SplashActivity2 uses, so this list matches the
        // more-apps screen as it was last kept.
        appList = AppItem.listFromJson(new SplashPrefs(this).getString("splash1_json"));
        ListView appListView = findViewById(R.id.app_list);
        appListView.setAdapter(new ItemAdapter(this, appList));
        appListView.setOnItemClickListener(new BackItemClickListener(this));

        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        exitDialog.findViewById(R.id.btn_exit).setOnClickListener(new BackExitClickListener(this));
        exitDialog.findViewById(R.id.btn_start).setOnClickListener(new BackStartSplashClickListener(this));
        AdLoader adLoader = new AdLoader.Builder(this, "ca-app-pub-native")
                .forUnifiedNativeAd(new BackNativeAdLoadListener(this))
                .withAdListener(new BackAdFailedListener(this))
                .build();
        // loadAd returns before the ad arrives, so the dialog below is shown without waiting for
        // it.
        adLoader.loadAd(new AdRequest.Builder().build());
        exitDialog.show();
    }

    /** Fills the ad template's headline, body and call-to-action from the ad. */
    void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(ad.getHeadline());
        body.setText(ad.getBody());
        callToAction.setText(ad.getCallToAction());
        // Registering the views tells the ad view which parts are the headline, body and
        // call-to-action; setNativeAd comes after, once all of them are set.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(ad);
        ad.getVideoController().setVideoLifecycleCallbacks(new BackVideoLifecycleCallback(this));
    }
}
