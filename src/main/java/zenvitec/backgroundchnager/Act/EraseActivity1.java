/*
 * Edits an image through EraseView in auto, manual, restore and zoom modes, then hands the result
 * to the feather screen. onCreate sets the layout and full screen, and initViews wires seven
 * toolbar buttons to onClick, attaches the slider listeners and posts the bitmap loading to
 * mainLayout; setupEraseViews stacks a preview EraseView under the main one at mainLayout's
 * measured size. onClick switches tools by changing eraseView's mode, whether erasing is on, which
 * view gets touches, which slider panel shows and which icon is black. Undo and redo run on worker
 * threads behind a progress dialog, and done puts the final bitmap in AppStorage.bitmap for
 * FeatherActivity.
 */
package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import core.app.data.store.AppStorage;
import zenvitec.backgroundchnager.R;
import zenvitec.backgroundchnager.Util.EraseView;
import zenvitec.backgroundchnager.Util.ImageHelper;
import zenvitec.backgroundchnager.Util.ZoomTouchListener;

public class EraseActivity1 extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout autoLayout;
    private ImageView autoImage;
    private FrameLayout bootLayer;
    public LinearLayout doneLayout;
    private ImageView doneImage;
    public LinearLayout manualLayout;
    private ImageView manualImage;
    public LinearLayout redoLayout;
    private ImageView redoImage;
    public LinearLayout restoreLayout;
    private ImageView restoreImage;
    /**
     * Second offset bar, seeded by the auto tool, while offsetSeekBar is seeded by manual and
     * restore; one listener object serves both.
     */
    private SeekBar secondOffsetSeekBar;
    private RelativeLayout mainLayout;
    EraseView eraseView;
    public LinearLayout undoLayout;
    private ImageView undoImage;
    public LinearLayout zoomLayout;
    private ImageView zoomImage;
    private LinearLayout offsetSeekLayout;
    private LinearLayout thresholdSeekLayout;
    /**
     * Preview EraseView stacked beneath eraseView; the restore tool makes it visible, and auto,
     * manual and zoom hide it again.
     */
    private EraseView previewView;
    private SeekBar offsetSeekBar;
    private SeekBar radiusSeekBar;
    private SeekBar thresholdSeekBar;

    void setupEraseViews(Bitmap sourceBitmap) {
        eraseView = new EraseView(this);
        previewView = new EraseView(this);
        // The bitmap is fitted to mainLayout's current size, so this must run after mainLayout is
        // laid out; before layout getWidth and getHeight return 0.
        Bitmap scaledBitmap = ImageHelper.scaleBitmap(sourceBitmap, mainLayout.getWidth(), mainLayout.getHeight());
        eraseView.setImageBitmap(scaledBitmap);
        // Editing starts with erasing off in zoom mode, matching the ZoomTouchListener that
        // initViews puts on the container.
        eraseView.setEraseEnabled(false);
        eraseView.setMode(EraseView.MODE_ZOOM);
        eraseView.invalidate();
        // Default slider positions are offset 500, radius 18 and threshold 20; the listeners
        // attached in initViews receive these as non-user changes.
        offsetSeekBar.setProgress(500);
        radiusSeekBar.setProgress(18);
        thresholdSeekBar.setProgress(20);
        RelativeLayout relWrap = findViewById(R.id.main_rel_parent);
        // Captures relWrap's current pixel size; these params are applied back after the children
        // are swapped, pinning the wrapper to that fixed size.
        FrameLayout.LayoutParams wrapperParams = new FrameLayout.LayoutParams(relWrap.getWidth(), relWrap.getHeight());
        // Clearing the container and resetting its scale lets a reload start from an empty,
        // unscaled container.
        mainLayout.removeAllViews();
        mainLayout.setScaleX(1.0f);
        mainLayout.setScaleY(1.0f);
        // Add order sets stacking: previewView goes in first, so eraseView draws on top of it.
        mainLayout.addView(previewView);
        mainLayout.addView(eraseView);
        relWrap.setLayoutParams(wrapperParams);
        previewView.setMode(EraseView.MODE_PREVIEW);
        previewView.setEraseEnabled(false);
        eraseView.invalidate();
        // The preview stays hidden until the restore tool is chosen.
        previewView.setVisibility(View.GONE);
    }

    /**
     * Looks up the toolbar buttons, sliders and icons, routes the seven tool buttons to onClick
     * and attaches one listener per slider kind.
     */
    private void initViews() {
        zoomLayout = findViewById(R.id.iv_Zoom);
        zoomLayout.setOnClickListener(this);
        restoreLayout = findViewById(R.id.iv_Restore);
        restoreLayout.setOnClickListener(this);
        autoLayout = findViewById(R.id.iv_Auto);
        autoLayout.setOnClickListener(this);
        manualLayout = findViewById(R.id.iv_Manual);
        manualLayout.setOnClickListener(this);
        undoLayout = findViewById(R.id.iv_undo);
        undoLayout.setOnClickListener(this);
        redoLayout = findViewById(R.id.iv_redo);
        redoLayout.setOnClickListener(this);
        doneLayout = findViewById(R.id.iv_done);
        doneLayout.setOnClickListener(this);
        offsetSeekLayout = findViewById(R.id.lay_offset_seek);
        radiusSeekBar = findViewById(R.id.radius_seekbar);
        offsetSeekBar = findViewById(R.id.offset_seekbar);
        thresholdSeekLayout = findViewById(R.id.lay_threshold_seek);
        thresholdSeekBar = findViewById(R.id.threshold_seekbar);
        secondOffsetSeekBar = findViewById(R.id.offset_seekbar1);
        SeekBar.OnSeekBarChangeListener offsetListener = new EraseOffsetSeekListener(this);
        secondOffsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        offsetSeekBar.setOnSeekBarChangeListener(offsetListener);
        mainLayout = findViewById(R.id.main_rel);
        // View.post defers loading to a later turn of the UI thread, after the pending layout
        // pass, which setupEraseViews needs for mainLayout's width and height.
        mainLayout.post(new EraseLoadBitmapRunnable(this));
        radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));
        thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener(this));
        restoreImage = findViewById(R.id.image_restore);
        zoomImage = findViewById(R.id.image_zoom);
        autoImage = findViewById(R.id.image_auto);
        manualImage = findViewById(R.id.image_manual);
        undoImage = findViewById(R.id.image_undo);
        redoImage = findViewById(R.id.image_redo);
        doneImage = findViewById(R.id.image_done);
        bootLayer = findViewById(R.id.bootmlayer);
        // Zoom is the starting tool, which matches the zoom mode set in setupEraseViews.
        mainLayout.setOnTouchListener(new ZoomTouchListener());
    }

    /**
     * Each tool button calls this first, so after a tool switch at most one slider panel is
     * visible: threshold for auto, offset for manual and restore, none for zoom.
     */
    private void hideSeekLayouts() {
        offsetSeekLayout.setVisibility(View.GONE);
        thresholdSeekLayout.setVisibility(View.GONE);
    }

    /**
     * The bitmap travels through the static AppStorage.bitmap rather than the intent, and
     * FeatherActivity reads it back in initSizes; finishing here means back from that screen does
     * not return to this one.
     */
    private void finishWithBitmap() {
        hideSeekLayouts();
        AppStorage.bitmap = eraseView.getFinalBitmap();
        Intent intent = new Intent(this, FeatherActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Back only opens the confirm dialog. Its Yes leaves through superOnBackPressed.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        TranslateAnimation panelDown = new TranslateAnimation(0.0f, 0.0f, 0.0f, 200.0f);
        // panelUp slides the bottom layer up from 200 px below its place; with fillAfter set for
        // 500 ms it stays at the end position.
        TranslateAnimation panelUp = new TranslateAnimation(0.0f, 0.0f, 200.0f, 0.0f);
        ProgressDialog progressDialog;
        // The four tool cases follow one pattern: hide both panels, set preview visibility, decide
        // whether touches go to the container's ZoomTouchListener or to eraseView, set the mode,
        // and tint the chosen icon black and the other five grey.
        switch (v.getId()) {
            case R.id.iv_Auto:
                hideSeekLayouts();
                previewView.setVisibility(View.GONE);
                // The slider shows the view's offset shifted up by 300, so an offset of 0 appears
                // as 300 and an offset of 50 as 350.
                secondOffsetSeekBar.setProgress(eraseView.getOffset() + 300);
                thresholdSeekLayout.setVisibility(View.VISIBLE);
                panelUp.setDuration(500);
                panelUp.setFillAfter(true);
                bootLayer.startAnimation(panelUp);
                eraseView.setEraseEnabled(true);
                // With no touch listener on the container, touches reach eraseView so it can act
                // on the image instead of the container handling them.
                mainLayout.setOnTouchListener(null);
                eraseView.setMode(EraseView.MODE_AUTO);
                eraseView.invalidate();

                restoreImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                zoomImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                manualImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                autoImage.setColorFilter(ContextCompat.getColor(this, R.color.black));
                undoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                redoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                return;
            case R.id.iv_Manual:
                hideSeekLayouts();
                previewView.setVisibility(View.GONE);
                offsetSeekBar.setProgress(eraseView.getOffset() + 300);
                eraseView.setEraseEnabled(true);
                mainLayout.setOnTouchListener(null);
                eraseView.setMode(EraseView.MODE_MANUAL);
                eraseView.invalidate();
                offsetSeekLayout.setVisibility(View.VISIBLE);
                panelUp.setDuration(500);
                panelUp.setFillAfter(true);
                bootLayer.startAnimation(panelUp);

                manualImage.setColorFilter(ContextCompat.getColor(this, R.color.black));
                restoreImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                zoomImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                autoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                undoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                redoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                return;
            case R.id.iv_Restore:
                hideSeekLayouts();
                // Restore is the only tool that shows previewView under eraseView.
                previewView.setVisibility(View.VISIBLE);
                offsetSeekBar.setProgress(eraseView.getOffset() + 300);
                offsetSeekLayout.setVisibility(View.VISIBLE);
                panelUp.setDuration(500);
                panelUp.setFillAfter(true);
                bootLayer.startAnimation(panelUp);
                eraseView.setEraseEnabled(true);
                mainLayout.setOnTouchListener(null);
                eraseView.setMode(EraseView.MODE_RESTORE);
                eraseView.invalidate();

                restoreImage.setColorFilter(ContextCompat.getColor(this, R.color.black));
                zoomImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                manualImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                autoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                undoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                redoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                return;
            case R.id.iv_Zoom:
                hideSeekLayouts();
                previewView.setVisibility(View.GONE);
                eraseView.setEraseEnabled(false);
                // Zoom puts a fresh ZoomTouchListener back on the container and turns erasing off,
                // the same state the screen starts in, and shows no slider panel.
                mainLayout.setOnTouchListener(new ZoomTouchListener());
                eraseView.setMode(EraseView.MODE_ZOOM);
                eraseView.invalidate();

                restoreImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                zoomImage.setColorFilter(ContextCompat.getColor(this, R.color.black));
                manualImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                autoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                undoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                redoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                return;
            case R.id.iv_done:
                // Done greys all six icons before handing off the bitmap.
                restoreImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                zoomImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                manualImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                autoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                undoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                redoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                finishWithBitmap();
                return;
            case R.id.iv_redo:
                // The work runs on a new thread behind an indeterminate dialog that back cannot
                // cancel; the dialog is passed to the runnable because onClick returns before that
                // work ends.
                progressDialog = ProgressDialog.show(this, "", getString(R.string.redoing) + "...", true);
                progressDialog.setCancelable(false);
                new Thread(new EraseRefreshDismissRunnable(this, progressDialog)).start();
                restoreImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                zoomImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                manualImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                autoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                undoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                redoImage.setColorFilter(ContextCompat.getColor(this, R.color.black));
                return;
            case R.id.iv_undo:
                // Undo mirrors redo: same non-cancelable dialog, a worker thread, and only the
                // undo icon tinted black.
                progressDialog = ProgressDialog.show(this, "", getString(R.string.undoing) + "...", true);
                progressDialog.setCancelable(false);
                new Thread(new EraseProgressDismissRunnable(this, progressDialog)).start();
                restoreImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                zoomImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                manualImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                autoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                undoImage.setColorFilter(ContextCompat.getColor(this, R.color.black));
                redoImage.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                return;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase1);
        // Full screen hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // initViews must follow setContentView, since every findViewById in it looks into that
        // layout.
        initViews();
    }

    /**
     * Builds a new confirm dialog on every call; setCancelable(false) blocks back and outside
     * taps, so only its yes button (EraseDialogDismissListener) and no button
     * (EraseCancelListener) close it.
     */
    public void showExitDialog() {
        Dialog exitDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        // The no-title feature has to be requested before setContentView.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.backdialough);
        exitDialog.setCancelable(false);
        // A transparent window background, so only the layout's own content shows.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnYes = exitDialog.findViewById(R.id.yesexit);
        Button btnNo = exitDialog.findViewById(R.id.noexit);
        btnYes.setOnClickListener(new EraseDialogDismissListener(this, exitDialog));
        btnNo.setOnClickListener(new EraseCancelListener(this, exitDialog));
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
