/*
 * Shows the edited image over a choice of background drawables and softens its edges before
 * passing it on. onCreate finds the views, initSizes takes the bitmap from AppStorage.bitmap,
 * measures the display and posts FeatherPreviewRunnable, and bindListeners wires the background
 * button, a rotating ZoomTouchListener on the image and the feather slider. featherBitmap blurs
 * the image's alpha, pulls the blur inward and keeps the mask only where that blur has coverage.
 * Done writes sourceBitmap back to AppStorage.bitmap and opens BackgroundActivity.
 */
package zenvitec.backgroundchnager.Act;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import core.app.data.store.AppStorage;
import zenvitec.backgroundchnager.R;
import zenvitec.backgroundchnager.Util.ImageHelper;
import zenvitec.backgroundchnager.Util.ZoomTouchListener;

public class FeatherActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static copy of the display width, set in initSizes and readable without an instance of this
     * activity.
     */
    public static int screenWidth;
    SharedPreferences preferences;
    RelativeLayout rootLayout;
    Bitmap sourceBitmap = null;
    /**
     * Position 1 to 5 in the background cycle; 1 pairs with tbg1, the starting bgResId.
     */
    int bgIndex = 1;
    int bgResId = R.drawable.tbg1;
    TextView bgColorText;
    TextView smoothText;
    int displayWidth;
    /**
     * Display height less 105 dp converted by ImageHelper.dpToPx; background drawables are decoded
     * at displayWidth by this height.
     */
    int canvasHeight;
    private ImageView bgTransparentIcon;
    private ImageView doneIcon;
    ImageView tbgImage;
    /**
     * Starts as the same bitmap object as sourceBitmap; featherBitmap replaces it with a version
     * scaled to the feathered image's size.
     */
    private Bitmap maskBitmap;
    private RelativeLayout mainLayout;
    private SeekBar featherSeekBar;
    private boolean bgVisible = true;
    private boolean blurEnabled = false;
    private Bitmap tempBitmap = null;
    private boolean flagL = false;
    private boolean backgroundReady;
    private boolean maskReady;
    private boolean imageReady;
    ImageView mainImage;

    private void initSizes() {
        try {
            maskBitmap = AppStorage.bitmap;
            sourceBitmap = AppStorage.bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int displayHeight = metrics.heightPixels;
        displayWidth = metrics.widthPixels;
        canvasHeight = displayHeight - ImageHelper.dpToPx(this, 105);
        screenWidth = displayWidth;
        // Posting defers the preview work until after mainLayout's pending layout pass on the UI
        // thread.
        mainLayout.post(new FeatherPreviewRunnable(this));
        featherSeekBar.setProgress(0);
    }

    /**
     * Hands sourceBitmap on through AppStorage.bitmap, the same static slot EraseActivity1 filled,
     * then finishes so back from BackgroundActivity skips this screen.
     */
    private void saveAndReturn() {
        backgroundReady = true;
        maskReady = true;
        imageReady = true;
        Intent intent = new Intent(this, BackgroundActivity.class);
        AppStorage.bitmap = sourceBitmap;
        startActivity(intent);
        finish();
    }

    private void bindListeners() {
        bgTransparentIcon.setOnClickListener(this);
        ZoomTouchListener touchListener = new ZoomTouchListener();
        touchListener.setRotateEnabled(true);
        mainImage.setOnTouchListener(touchListener);
        featherSeekBar.setOnSeekBarChangeListener(new FeatherSeekListener(this));
    }

    private void findViews() {
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        tbgImage = findViewById(R.id.tbg_img);
        mainImage = findViewById(R.id.main_img);
        doneIcon = findViewById(R.id.menu_done);
        doneIcon.setOnClickListener(this);
        mainLayout = findViewById(R.id.main_rel);
        featherSeekBar = findViewById(R.id.seekbar);
        bgColorText = findViewById(R.id.txt_bgColor);
        smoothText = findViewById(R.id.txtsmooth);
        bgTransparentIcon = findViewById(R.id.imgbgtransparent);
        rootLayout = findViewById(R.id.rlmain);
    }

    /**
     * Steps bgIndex 1, 2, 3, 4, 5 and back to 1, pairing each step with an icon and a drawable;
     * from 3 it moves to 4, shows icon_gray_bg and loads tbg5. Any index outside 1 to 5 returns
     * without touching either image.
     */
    private void cycleBackground() {
        if (bgIndex == 1) {
            bgIndex = 2;
            bgTransparentIcon.setImageResource(R.drawable.icon_bg_black);
            bgResId = R.drawable.tbg3;
        } else if (bgIndex == 2) {
            bgIndex = 3;
            bgTransparentIcon.setImageResource(R.drawable.icon_bg_green);
            bgResId = R.drawable.tbg;
        } else if (bgIndex == 3) {
            bgIndex = 4;
            bgTransparentIcon.setImageResource(R.drawable.icon_gray_bg);
            bgResId = R.drawable.tbg5;
        } else if (bgIndex == 4) {
            bgIndex = 5;
            bgTransparentIcon.setImageResource(R.drawable.icon_bg_white);
            bgResId = R.drawable.tbg4;
        } else if (bgIndex == 5) {
            bgIndex = 1;
            bgTransparentIcon.setImageResource(R.drawable.icon_bg_transparent);
            bgResId = R.drawable.tbg1;
        } else {
            return;
        }
        // The background is decoded at display width by canvasHeight, and the main image is reset
        // to sourceBitmap.
        tbgImage.setImageBitmap(ImageHelper.decodeScaledResource(this, bgResId, displayWidth, canvasHeight));
        mainImage.setImageBitmap(sourceBitmap);
    }

    /**
     * extractAlpha keeps only the source's transparency, the NORMAL blur spreads that outline by
     * radius on both sides, and it is drawn in the paint's default black; shrinkBitmap then pulls
     * the result inward by radius so the soft edge sits inside the original outline.
     */
    public Bitmap makeBlurredMask(Bitmap source, int radius) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Bitmap alpha = source.extractAlpha();
        Canvas canvas = new Canvas();
        canvas.setBitmap(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        canvas.drawBitmap(alpha, 0.0f, 0.0f, paint);
        return shrinkBitmap(result, radius);
    }

    /**
     * Scales the image down by amount on every side and draws it centred in a canvas of the
     * original size, leaving a transparent border; 400x300 with amount 10 becomes 380x280 drawn at
     * (10, 10). amount must be under half the smaller side, because a zero or negative target size
     * makes createScaledBitmap throw.
     */
    public Bitmap shrinkBitmap(Bitmap source, int amount) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Bitmap scaled = Bitmap.createScaledBitmap(source, source.getWidth() - (amount * 2), source.getHeight() - (amount * 2), true);
        Canvas canvas = new Canvas();
        canvas.setBitmap(result);
        canvas.drawBitmap(scaled, amount, amount, null);
        return result;
    }

    /**
     * The blurred silhouette is drawn first, then maskBitmap with SRC_IN, so the mask keeps its
     * colours but takes the blur's alpha and its edges fade; strength is both the blur radius and
     * the inward shift.
     */
    Bitmap featherBitmap(Bitmap source, int strength) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        // maskBitmap is overwritten with the scaled version, so each later call starts from the
        // already resized mask.
        maskBitmap = Bitmap.createScaledBitmap(maskBitmap, source.getWidth(), source.getHeight(), false);
        Bitmap blurredMask = makeBlurredMask(source, strength);
        Canvas canvas = new Canvas();
        canvas.setBitmap(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(blurredMask, 0.0f, 0.0f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
        // Only result is returned, so the blurred mask is recycled once drawn.
        blurredMask.recycle();
        return result;
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbgtransparent:
                cycleBackground();
                break;
            case R.id.menu_done:
                saveAndReturn();
                break;
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feather);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Order matters: initSizes uses mainLayout and featherSeekBar, and bindListeners uses
        // mainImage and featherSeekBar, all of which findViews sets first.
        findViews();
        initSizes();
        bindListeners();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Builds the same non-cancelable confirm dialog as the erase screen; yes goes to
     * FeatherDismissClickListener and no to FeatherCancelClickListener, and only these two buttons
     * close it.
     */
    public void showExitDialog() {
        Dialog exitDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.backdialough);
        exitDialog.setCancelable(false);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnYes = exitDialog.findViewById(R.id.yesexit);
        Button btnNo = exitDialog.findViewById(R.id.noexit);
        btnYes.setOnClickListener(new FeatherDismissClickListener(this, exitDialog));
        btnNo.setOnClickListener(new FeatherCancelClickListener(this, exitDialog));
        exitDialog.show();
    }

    /**
     * Exposes the inherited back handling, which this class's onBackPressed override never
     * reaches, to helper classes in this package.
     */
    void superOnBackPressed() {
        super.onBackPressed();
    }
}
