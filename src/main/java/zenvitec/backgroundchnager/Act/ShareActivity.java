/*
 * Shows the picture held in AppStorage.bitmap and shares the saved file at AppStorage.imagePath.
 * onCreate binds the views through initViews, which also starts a background
 * ProgressThreadRunnable, then reads the intent extras and updates a counter kept in preferences
 * under dialog_count. Clicks on the share icons all go through onClick, which turns the saved file
 * into a content URI through FileProvider and sends it to one fixed app or to a chooser. Back
 * presses open an exit dialog, and that dialog's buttons decide whether the screen is left.
 */
package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

import core.app.data.store.AppStorage;
import zenvitec.backgroundchnager.R;

public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each call creates and starts a new thread that holds this activity.
     */
    private void startBackgroundTask() {
        new Thread(new ProgressThreadRunnable(this)).start();
    }

    /**
     * Must run after setContentView, since every view here is looked up by id in that layout.
     */
    private void initViews() {
        progressBar = findViewById(R.id.progressBar);
        saveImageFrame = findViewById(R.id.saveimageframe);
        startBackgroundTask();
        pathView = findViewById(R.id.ic_path);
        pathView.setText(AppStorage.imagePath);

        finalImageView = findViewById(R.id.ivFinalImage);
        // Logs the bitmap's string form at error level under the tag "bit".
        Log.e("bit", "bit" + AppStorage.bitmap);

        // onCreate later replaces this with AppStorage.bitmap.
        finalImageView.setImageBitmap(finalBitmap);

        // This activity is the click listener for the image and all share icons; onClick tells
        // them apart by view id.
        finalImageView.setOnClickListener(this);

        whatsappView = findViewById(R.id.iv_whatsapp);
        whatsappView.setOnClickListener(this);

        facebookView = findViewById(R.id.iv_facebook);
        facebookView.setOnClickListener(this);

        instagramView = findViewById(R.id.iv_instagram);
        instagramView.setOnClickListener(this);

        hikeView = findViewById(R.id.iv_Hike);
        hikeView.setOnClickListener(this);

        shareMoreView = findViewById(R.id.iv_Share_More);
        shareMoreView.setOnClickListener(this);

        albumButton = findViewById(R.id.album_btn);
        albumButton.setOnClickListener(this);

    }

    /**
     * Reads the stored count into the static dialogCount. At 1, it schedules ShareFinishRunnable.
     * When isRated is true, it then stores count plus one, wrapping 6 back to 1: a stored 5
     * becomes 1, and on the next visit 1 triggers the runnable and 2 is stored.
     */
    private void handleDialogCount() {
        dialogCount = AppStorage.getInt(ShareActivity.this, "dialog_count");
        Log.d(logTag, "onCreate: pref" + dialogCount);

        if (dialogCount == 1) {
            // The finishing check runs only when posting, not when the runnable fires 3000 ms
            // later.
            if (!isFinishing()) {
                Log.d(logTag, "onCreate: pref");
                new Handler().postDelayed(new ShareFinishRunnable(ShareActivity.this), 3000);
            }
        }


        if (AppStorage.getBoolean(this, "isRated")) {

            // The check above used the value before this increment, so the runnable fires on the
            // visit that reads 1.
            dialogCount = dialogCount + 1;

            if (dialogCount == 6) {
                dialogCount = 1;
            }
            AppStorage.putInt(this, "dialog_count", dialogCount);
        }
    }

    /**
     * Back never leaves directly; it always opens the exit dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    // Default back handling, bypassing the exit dialog.
    void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * The shared intent and its URI are built before the switch, so getUriForFile runs on every
     * click, including album_btn.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, AppStorage.appName + " Created By : " + AppStorage.playStoreUrl);

        // FileProvider throws IllegalArgumentException when the authority has no matching provider
        // or the file is outside that provider's paths.
        Uri photoUri = FileProvider.getUriForFile(this, "zenvitec.backgroundchnager.provider", new File(AppStorage.imagePath));
        intent.putExtra(Intent.EXTRA_STREAM, photoUri);

        String msg;

        switch (view.getId()) {

            // Finishing here means backing out of the creations screen does not return to this
            // one.
            case R.id.album_btn:
                startActivity(new Intent(ShareActivity.this, My_Creation_Activity.class));
                finish();
                break;


            // Builds its own intent with the same stream, but different text wording, and lets the
            // user pick any app that handles it.
            case R.id.iv_Share_More:
                Intent chooserIntent = new Intent(Intent.ACTION_SEND);
                chooserIntent.setType("image/*");
                chooserIntent.putExtra(Intent.EXTRA_TEXT, AppStorage.appName + " Create By : " + AppStorage.playStoreUrl);

                Uri chooserUri = FileProvider.getUriForFile(this, "zenvitec.backgroundchnager.provider", new File(AppStorage.imagePath));
                chooserIntent.putExtra(Intent.EXTRA_STREAM, chooserUri);
                startActivity(Intent.createChooser(chooserIntent, "Share Image using"));
                break;

            // setPackage limits the intent to one app; if that app is missing, startActivity
            // throws, and the catch shows msg as a long toast. The three cases below follow the
            // same pattern.
            case R.id.iv_whatsapp:
                msg = "WhatsApp doesn't installed";
                try {
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, msg, Toast.LENGTH_LONG).show();
                }
                break;

            // Same pattern as the WhatsApp case, with the Facebook package.
            case R.id.iv_facebook:
                msg = "Facebook doesn't installed";
                try {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, msg, Toast.LENGTH_LONG).show();
                }
                break;

            // Same pattern as the WhatsApp case, with the Instagram package.
            case R.id.iv_instagram:
                msg = "Instagram doesn't installed";
                try {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, msg, Toast.LENGTH_LONG).show();
                }
                break;

            // Same pattern as the WhatsApp case, with the Hike package.
            case R.id.iv_Hike:
                msg = "Hike doesn't installed";
                try {
                    intent.setPackage("com.bsb.hike");
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ShareActivity.this, msg, Toast.LENGTH_LONG).show();
                }
                break;

        }
    }

    /**
     * Static, so every instance in the process shares it; handleDialogCount reloads it from
     * preferences on each onCreate.
     */
    static int dialogCount;

    int counter = 0;
    FrameLayout saveImageFrame;
    ProgressBar progressBar;
    Handler handler = new Handler();
    ImageView albumButton;
    private ImageView finalImageView, whatsappView, facebookView, instagramView, shareMoreView, hikeView;
    private String filePath;
    private TextView pathView;
    private String logTag = "Shareactiity";
    Bitmap finalBitmap;
    private boolean showBackground = false;

    /**
     * Steps run in this order: the layout, then fullscreen, views, extras, image, counter, and
     * finally the animation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initViews();

        Intent intent = getIntent();
        filePath = intent.getStringExtra("path");
        // If the intent has no showTbg extra, this defaults to false.
        showBackground = intent.getBooleanExtra("showTbg", false);

        // Replaces the image set in initViews, so the view ends up showing AppStorage.bitmap.
        finalImageView.setImageBitmap(AppStorage.bitmap);

        handleDialogCount();

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink);
        albumButton.startAnimation(animation);
    }


    /**
     * The dialog is not cancelable, so neither back nor an outside touch closes it; only its yes
     * and no buttons act.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.backdialough);
        dialog.setCancelable(false);
        // The transparent drawable removes the window's own background, so only the layout's
        // content is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button yesButton = dialog.findViewById(R.id.yesexit);
        yesButton.setOnClickListener(new ShareDismissClickListener(ShareActivity.this, dialog));

        Button noButton = dialog.findViewById(R.id.noexit);
        noButton.setOnClickListener(new ShareCancelClickListener(ShareActivity.this, dialog));

        dialog.show();
    }

    /**
     * Opens AppStorage.playStoreUrl in whatever app handles it; if none does, the catch shows a
     * toast.
     */
    public void openPlayStore() {
        Uri uri = Uri.parse(AppStorage.playStoreUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK together with CLEAR_TASK clears the handling activity's existing task before
        // starting it.
        goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ShareActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Builds a full-screen, non-cancelable rate dialog; it is shown only when
     * AppStorage.rateEnabled is true.
     */
    public void showRateDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        double height = metrics.heightPixels;
        double width = metrics.widthPixels;

        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(R.color.primarytrans);
        // Scaling by 1.0 keeps the full display size, so a 1080 by 2340 screen gives a 1080 by
        // 2340 window.
        dialog.getWindow().setLayout((int) (width * 1.0), (int) (height * 1.0));
        dialog.setContentView(R.layout.rate_dialog);

        TextView rate = dialog.findViewById(R.id.rate);
        TextView remindLater = dialog.findViewById(R.id.remindlater);
        TextView noThanks = dialog.findViewById(R.id.nothanks);
        ImageView img = dialog.findViewById(R.id.img);
        Animation myAnimation = AnimationUtils.loadAnimation(this, R.anim.blink);
        // setAnimation, unlike startAnimation, only attaches the blink; it starts when the image
        // is first drawn.
        img.setAnimation(myAnimation);

        rate.setOnClickListener(new RateClickListener(ShareActivity.this, dialog));

        remindLater.setOnClickListener(new RateLaterClickListener(ShareActivity.this, dialog));

        noThanks.setOnClickListener(new RateNoThanksClickListener(ShareActivity.this, dialog));
        if (AppStorage.rateEnabled)
            dialog.show();
    }
}
