package zenvitec.backgroundchnager.SplashExit34.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import zenvitec.backgroundchnager.R;

/**
 * Launcher: loads an interstitial and waits for it; after {@link #CHECK_DELAY_MS} (or when the
 * ad fails) it opens {@link SplashActivity2} unless the ad is being shown instead.
 */
public class SplashScreen extends AppCompatActivity {

    static final long CHECK_DELAY_MS = 3000;

    InterstitialAd interstitialAd;
    /** True while no screen has been opened and no ad shown; the checks act only then. */
    boolean waitingForAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        interstitialAd.setAdListener(new SplashScreenAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        waitingForAd = true;
        new Handler().postDelayed(new SplashScreenCheckRunnable(this), CHECK_DELAY_MS);
    }

    /** Opens the more-apps screen once; later checks find waitingForAd cleared. */
    void openMainScreen() {
        waitingForAd = false;
        startActivity(new Intent(this, SplashActivity2.class));
        finish();
    }

    /** Opens the more-apps screen under the ad; closing the ad finishes this screen. */
    void beforeShowingAd() {
        startActivity(new Intent(this, SplashActivity2.class));
    }
}
