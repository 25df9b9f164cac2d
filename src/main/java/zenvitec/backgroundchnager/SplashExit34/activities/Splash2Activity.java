package zenvitec.backgroundchnager.SplashExit34.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;

import zenvitec.backgroundchnager.R;

/**
 * Module home: a native ad slot and Start, which opens the app's main screen; back asks
 * whether to exit and, if so, opens {@link BackActivity}.
 */
public class Splash2Activity extends AppCompatActivity {

    NativeAd nativeAd;
    LinearLayout nativeAdContainer;
    /** Set while an exit dialog was just asked for, so quick repeated backs show only one. */
    boolean backPressed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        findViewById(R.id.btn_start).setOnClickListener(new Splash2StartClickListener(this));
        nativeAd = new NativeAd(this, "fb-native-placement");
        nativeAd.setAdListener(new Splash2NativeAdListener(this));
        nativeAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        if (backPressed) {
            return;
        }
        backPressed = true;
        Splash2ExitDialogListener listener = new Splash2ExitDialogListener(this);
        new AlertDialog.Builder(this)
                .setMessage("Do you want to exit?")
                .setPositiveButton("Yes", listener)
                .setNegativeButton("No", listener)
                .show();
        new Handler().postDelayed(new Splash2ClearFlagRunnable(this), 2000);
    }

    /** Opens the exit screen in place of this one. */
    void confirmExit() {
        startActivity(new Intent(this, BackActivity.class));
        finish();
    }
}
