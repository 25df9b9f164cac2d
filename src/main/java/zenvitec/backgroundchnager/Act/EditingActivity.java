package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import core.app.data.store.AppStorage;
import zenvitec.backgroundchnager.R;
import zenvitec.backgroundchnager.Util.ActionDispatcher;
import zenvitec.backgroundchnager.Util.ImageLayerView;

/**
 * Shows the picture from AppStorage.bitmap and lets the user write text in the text dialog,
 * style it (blur and size, colour, font, pattern) and place it on the picture as movable layers.
 * Save writes the picture with its layers to a PNG in getSaveDir and opens ShareActivity.
 * <p>
 * The listeners name the dialog's six tool icons and five panels under several names each; the
 * fields of one view are assigned together in bindTextDialog.
 */
public class EditingActivity extends AppCompatActivity implements View.OnClickListener {
    /** The last text rendered into a layer. */
    public static Bitmap lastBitmap;

    public FrameLayout editFrame;
    public ImageView editImage;
    public ImageLayerView currentImageLayer;
    private InterstitialAd interstitialAd;

    public Dialog textDialog;
    public TextView mainText;
    public EditText textInput;
    public TextView textDisplay;
    public Button textDoneButton;
    public String textValue = "";
    /** Starting text size in sp; the size slider keeps its own in sliderTextSize. */
    public int textSizeValue = 40;
    public int sliderTextSize;
    /** Passed to setTextShadow, which does not use them (the preview centres the text). */
    public float touchStartX;
    public float touchStartY;
    public Typeface textTypeface;
    public final List<String> fontPaths = Arrays.asList(
            "fonts/DejaVuSans-ExtraLight.ttf", "fonts/DejaVuSerif-Bold.ttf", "fonts/DejaVuSansMono-Bold.ttf");
    public final int[] patternResIds = {R.drawable.pattern1, R.drawable.pattern2, R.drawable.pattern3};
    public final int[] patternThumbResIds = patternResIds;
    public AbsListView fontList;
    public AbsListView patternList;

    public ImageView imgAddTextIcon;
    public ImageView effectIcon, imgEffectIcon, imgBlurIcon;
    public ImageView colorIcon, imgColorIcon, imgMenuIcon;
    public ImageView fontIcon, imgFontIcon;
    public ImageView patternIcon, imgShaderIcon, imgShadowIcon;
    public ImageView extraIcon, imgStickerIcon;

    public View textPanel, topPanel, textOptionsLayout;
    public View effectPanel, bottomPanel, blurLayout;
    public View colorPanel, menuPanel, overlayPanel, textOptionsSheet;
    public View fontPanel, sidePanel, sizeLayout;
    public View patternPanel, shaderPanel, shadowLayout;

    /** The folder saved pictures go to; My album lists it. */
    public static File getSaveDir(Context context) {
        return new File(context.getExternalFilesDir(null), "Creations");
    }

    /** Hides the soft keyboard opened for the window that view is in. */
    public static void closeInput(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Draws a view that need not be attached or visible, at the size it asks for. */
    public static Bitmap viewToBitmap(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        interstitialAd = new InterstitialAd(this, "editing_interstitial");
        interstitialAd.setAdListener(new InterstitialAdAdapter(this));
        interstitialAd.loadAd();
        editFrame = findViewById(R.id.editFrame);
        editImage = findViewById(R.id.editImage);
        editImage.setImageBitmap(AppStorage.bitmap);
        // A tap on the picture (outside any layer) hides the layer controls; a double tap does not.
        editImage.setOnClickListener(new ActionDispatcher(new EditingCallbackAdapter(this)));
        editImage.setOnTouchListener(new EditingGestureTouchListener(this, new GestureDetector(this, new DoubleTapIgnoreListener(this))));
        findViewById(R.id.toolText).setOnClickListener(this);
        findViewById(R.id.toolSave).setOnClickListener(this);
        bindTextDialog();
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }

    private void bindTextDialog() {
        textDialog = new Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.dialog_text);
        textDialog.setOnKeyListener(new DialogKeyListener(this));
        mainText = textDialog.findViewById(R.id.mainText);
        textInput = textDialog.findViewById(R.id.textInput);
        textDisplay = textInput;
        textDoneButton = textDialog.findViewById(R.id.textDoneButton);
        fontList = textDialog.findViewById(R.id.fontList);
        patternList = textDialog.findViewById(R.id.patternList);

        imgAddTextIcon = textDialog.findViewById(R.id.imgAddTextIcon);
        effectIcon = imgEffectIcon = imgBlurIcon = textDialog.findViewById(R.id.effectIcon);
        colorIcon = imgColorIcon = imgMenuIcon = textDialog.findViewById(R.id.colorIcon);
        fontIcon = imgFontIcon = textDialog.findViewById(R.id.fontIcon);
        patternIcon = imgShaderIcon = imgShadowIcon = textDialog.findViewById(R.id.patternIcon);
        extraIcon = imgStickerIcon = textDialog.findViewById(R.id.placeIcon);

        textPanel = topPanel = textOptionsLayout = textDialog.findViewById(R.id.textPanel);
        effectPanel = bottomPanel = blurLayout = textDialog.findViewById(R.id.effectPanel);
        colorPanel = menuPanel = overlayPanel = textOptionsSheet = textDialog.findViewById(R.id.colorPanel);
        fontPanel = sidePanel = sizeLayout = textDialog.findViewById(R.id.fontPanel);
        patternPanel = shaderPanel = shadowLayout = textDialog.findViewById(R.id.patternPanel);

        textDoneButton.setOnClickListener(new AddTextClickListener(this));
        textDialog.findViewById(R.id.textPanelClose).setOnClickListener(new TopPanelHideListener(this));
        ((RadioGroup) textDialog.findViewById(R.id.blurGroup)).setOnCheckedChangeListener(new BlurModeListener(this));
        ((SeekBar) textDialog.findViewById(R.id.sizeBar)).setOnSeekBarChangeListener(new TextSizeListener(this));
        textDialog.findViewById(R.id.effectPanelClose).setOnClickListener(new BottomPanelHideListener(this));
        textDialog.findViewById(R.id.pickColor).setOnClickListener(new ColorButtonClickListener(this));
        textDialog.findViewById(R.id.colorPanelClose).setOnClickListener(new MenuPanelHideListener(this));
        textDialog.findViewById(R.id.fontPanelClose).setOnClickListener(new SidePanelHideListener(this));
        // A tap on the font panel outside its list closes it too.
        fontPanel.setOnClickListener(new ToolPanelHideListener(this));
        textDialog.findViewById(R.id.toolText).setOnClickListener(new ToolbarClickListener(this));
        textDialog.findViewById(R.id.toolEffect).setOnClickListener(new EffectButtonClickListener(this));
        textDialog.findViewById(R.id.toolColor).setOnClickListener(new TextToolsClickListener(this));
        textDialog.findViewById(R.id.toolFont).setOnClickListener(new FontButtonClickListener(this));
        textDialog.findViewById(R.id.toolPattern).setOnClickListener(new ShaderButtonClickListener(this));
        textDialog.findViewById(R.id.toolPlace).setOnClickListener(new SaveTextClickListener(this));
    }

    /**
     * Shows text in mainText and redraws it with the colour, font, pattern and blur already set on
     * mainText and its paint. size (sp) applies until the size slider has set sliderTextSize. x
     * and y are not used: the preview centres the text.
     */
    public void setTextShadow(String text, int size, float x, float y) {
        mainText.setText(text);
        mainText.setTextSize(sliderTextSize == 0 ? size : sliderTextSize);
        mainText.invalidate();
    }

    /** Blurs the text of view in the given style; mask filters need a software layer. */
    public void setTextBlur(TextView view, BlurMaskFilter.Blur style) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.getPaint().setMaskFilter(new BlurMaskFilter(view.getTextSize() / 8, style));
        view.invalidate();
    }

    /** Cuts the fully transparent rows and columns around the picture; a blank picture stays as it is. */
    public Bitmap trimBitmap(Bitmap bitmap) {
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) >>> 24 != 0) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * Places bitmap over the picture as the new current layer. Only the current layer moves: the
     * one before it is fixed where it is and loses its controls.
     */
    public void addImageLayer(Bitmap bitmap) {
        if (currentImageLayer != null) {
            currentImageLayer.setControlItemsHidden(true);
            currentImageLayer.setEnabled(false);
        }
        ImageLayerView layer = new ImageLayerView(this, bitmap);
        layer.setOnClickListener(new ControlsHideListener(this));
        // Sized as the picture, so the frame keeps wrapping the picture alone.
        editFrame.addView(layer, new FrameLayout.LayoutParams(editImage.getWidth(), editImage.getHeight()));
        currentImageLayer = layer;
    }

    public void hideLayerControls() {
        // Nothing to hide before the first layer is placed.
        if (currentImageLayer != null) {
            currentImageLayer.setControlItemsHidden(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolText:
                textDialog.show();
                return;
            case R.id.toolSave:
                saveImage();
                return;
        }
    }

    /**
     * Writes the picture with its layers, controls hidden, to a new PNG in getSaveDir, keeps it in
     * AppStorage and opens ShareActivity.
     */
    public void saveImage() {
        hideLayerControls();
        Bitmap result = Bitmap.createBitmap(editFrame.getWidth(), editFrame.getHeight(), Bitmap.Config.ARGB_8888);
        editFrame.draw(new Canvas(result));
        File dir = getSaveDir(this);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Could not save the picture", Toast.LENGTH_SHORT).show();
            return;
        }
        AppStorage.imagePath = file.getPath();
        AppStorage.bitmap = result;
        startActivity(new Intent(this, ShareActivity.class));
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    /** Back only opens the leave dialog; its Yes leaves through superOnBackPressed. */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    public void showExitDialog() {
        Dialog exitDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.backdialough);
        exitDialog.setCancelable(false);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        exitDialog.findViewById(R.id.yesexit).setOnClickListener(new DialogDismissListener(this, exitDialog));
        exitDialog.findViewById(R.id.noexit).setOnClickListener(new CancelDialogListener(this, exitDialog));
        exitDialog.show();
    }

    void superOnBackPressed() {
        super.onBackPressed();
    }
}
