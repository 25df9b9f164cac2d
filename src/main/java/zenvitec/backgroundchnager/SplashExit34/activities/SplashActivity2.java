package zenvitec.backgroundchnager.SplashExit34.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import lib.moreapps.splash.adapter.ItemAdapter;
import lib.moreapps.splash.model.AppItem;
import lib.moreapps.splash.prefs.SplashPrefs;
import zenvitec.backgroundchnager.R;

/**
 * More-apps screen: shows the kept app list at once, asks the server for a fresh one (which
 * replaces it), opens a tapped app's link, and leads on with Start.
 */
public class SplashActivity2 extends AppCompatActivity {

    SplashPrefs prefs;
    ListView appListView;
    List<AppItem> appList;
    boolean responseReceived;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2_list);
        prefs = new SplashPrefs(this);
        appListView = findViewById(R.id.app_list);
        findViewById(R.id.btn_start).setOnClickListener(new SplashActivity2StartClickListener(this));
        findViewById(R.id.privacy_policy).setOnClickListener(new SplashPrivacyClickListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        interstitialAd.setAdListener(new SplashAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The list kept from an earlier run shows until (and unless) the server answers.
        loadAppList();
        showContent();
        new Handler().post(new SplashRequestRunnable(this));
    }

    /** Builds appList from the JSON kept under "splash1_json". */
    void loadAppList() {
        appList = AppItem.listFromJson(prefs.getString("splash1_json"));
    }

    void showContent() {
        runOnUiThread(new SetAdapterRunnable(this, new ItemAdapter(this, appList)));
        appListView.setOnItemClickListener(new SplashItemClickListener(this));
    }

    /** Start already opened Splash2Activity: shows the interstitial if loaded, else moves on. */
    void onStartClicked() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openNextScreen();
        }
    }

    /** Splash2Activity is already started; this screen only closes. */
    void openNextScreen() {
        finish();
    }
}
