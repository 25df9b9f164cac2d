/*
 * Swaps the background behind the image held in AppStorage.bitmap, which is shown in erasedImage
 * over imageView. The user can pick one of twenty drawable resources, a gallery image or a camera
 * photo, can mirror the foreground, and can move or zoom it by touch. onCreate creates and loads
 * the interstitial, binds views, sizes the limits and attaches the touch listener, then wires
 * clicks, and each step dereferences fields set by the one before. Gallery and camera results come
 * back through onActivityResult under request codes 9072 and 9062, and both paths write the shared
 * background field. Done runs ExportTask, which captures editLayout into AppStorage.bitmap, starts
 * EditingActivity, shows the ad if it is ready, and finishes.
 */
package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.comix.rounded.RoundedCornerImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.IOException;

import lib.colorpicker.dialog.builder.ColorPickerBuilder;
import lib.colorpicker.dialog.view.PickerStyle;
import core.app.data.store.AppStorage;
import zenvitec.backgroundchnager.R;
import zenvitec.backgroundchnager.Util.BitmapSampler;
import zenvitec.backgroundchnager.Util.ImageHelper;
import zenvitec.backgroundchnager.Util.ZoomTouchListener;

/**
 * Lets the user set a background behind the image from AppStorage.bitmap (a built-in
 * picture, a gallery image, a camera photo or a picked colour), mirror and adjust that image by
 * touch, and then export the composition to EditingActivity.
 */
public class BackgroundActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView bgIcon;
    public ImageView erasedImage;
    /**
     * Grows by 180 on each flip tap and is never reset, so it stays a multiple of 180: 180 shows
     * erasedImage mirrored, 360 shows it unmirrored, and so on.
     */
    int flipAngle=0;
    public ImageView cameraIcon;
    public RoundedCornerImageView bgThumb2;

    public RoundedCornerImageView bgThumb4;
    public RoundedCornerImageView bgThumb5;
    public RoundedCornerImageView bgThumb6;
    public RoundedCornerImageView bgThumb7;
    public RoundedCornerImageView bgThumb8;
    public RoundedCornerImageView bgThumb9;
    public RoundedCornerImageView bgThumb13;
    public RoundedCornerImageView bgThumb14;
    public RoundedCornerImageView bgThumb15;
    public RoundedCornerImageView bgThumb16;
    public RoundedCornerImageView bgThumb17;
    public RoundedCornerImageView bgThumb18;
    public RoundedCornerImageView bgThumb19;
    public ImageView colorIcon;
    public RelativeLayout editLayout;
    public RoundedCornerImageView bgThumb20;
    public ImageView galleryIcon;
    public ImageView doneIcon;
    public ImageView flipIcon;
    public RoundedCornerImageView bgThumb3;
    /**
     * Created and loaded once in onCreate, and read again only by showInterstitialAd at the end of
     * an export.
     */
    private InterstitialAd interstitialAd;
    public ImageView imageView;
    LinearLayout bottomSheetLayout;
    LinearLayout footerLayout;
    BottomSheetBehavior bottomSheet;
    private LinearLayout bgViewLayout;
    public RoundedCornerImageView bgThumb1;
    public RoundedCornerImageView bgThumb10;
    public RoundedCornerImageView bgThumb11;
    public RoundedCornerImageView bgThumb12;
    /**
     * Holds the bitmap last placed in imageView. Each resource, gallery or camera choice replaces
     * it, and onActivityResult checks it for null before displaying it.
     */
    public Bitmap background;
    public int selectedColor = -1;
    public RelativeLayout mainLayout;
    /**
     * Set in setupDisplay together with maxWidth, and used only to resize gallery imports in
     * onActivityResult.
     */
    public int maxHeight;
    public int maxWidth;
    public NestedScrollView backMenuScroll;
    public boolean ready = true;
    /**
     * Assigned by openCamera and handed to the camera as its output target. onActivityResult
     * rebuilds the same file path instead of reading this field.
     */
    public Uri photoUri;

    /**
     * Needs interstitialAd to be non-null already, which is why onCreate calls
     * createInterstitialAd first.
     */
    final void loadAd()
    {
        AdRequest adRequest=new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
    }
    /**
     * Takes the ad unit id from a string resource and attaches a BackgroundAdListener that holds
     * this activity.
     */
    private InterstitialAd createInterstitialAd()
    {
        InterstitialAd interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AdMob_InterstitialAd));
        interstitialAd.setAdListener(new BackgroundAdListener(this));
        return interstitialAd;
    }

    /**
     * If loading has not finished when an export completes, no ad is shown and the export carries
     * on regardless.
     */
    private void showInterstitialAd()
    {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }
    public void pickImage()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.PICK");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 9072);
    }

    /**
     * Draws the layout at its current on-screen pixel size, so it must already be laid out,
     * because a zero width or height makes createBitmap throw IllegalArgumentException. The
     * finally block runs whether drawing or ImageHelper.processBitmap succeeds or throws.
     */
    public Bitmap captureLayout(RelativeLayout layout)
    {
        try
        {
            Bitmap layoutBitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
            layout.draw(new Canvas(layoutBitmap));
            return ImageHelper.processBitmap(layoutBitmap);
        }
        finally
        {
            layout.destroyDrawingCache();
        }
    }
    /**
     * Decodes in two passes: first only the bounds, which leaves bm null and fills
     * outWidth/outHeight, then the full image subsampled toward the target size. The image is then
     * redrawn at exactly that size and rotated by its EXIF orientation. Only the camera path in
     * onActivityResult calls it.
     */
    public Bitmap loadScaledBitmap(String uriString)
    {
        String path = resolvePath(uriString);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bm = BitmapFactory.decodeFile(path, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        // Fit the image into 95% of the display height and 90% of its width
        float maxImageHeight = getWindowManager().getDefaultDisplay().getHeight() - getWindowManager().getDefaultDisplay().getHeight() / 20;
        float maxImageWidth = getWindowManager().getDefaultDisplay().getWidth() - getWindowManager().getDefaultDisplay().getWidth() / 10;
        // On a 1080×1920 display the integer divisions give 1920−96=1824 and 1080−108=972, so
        // maxRatio = 972/1824 ≈ 0.533.
        float imageRatio = (float) imageWidth / imageHeight;
        float maxRatio = maxImageWidth / maxImageHeight;
        int targetWidth;
        int targetHeight;
        // An image narrower than the box fills the height. For example, 1000×4000 has ratio 0.25 <
        // 0.533, so the width becomes 1000×1824/4000 = 456 and the target is 456×1824.
        if (imageRatio < maxRatio) {
            targetWidth = (int)(imageWidth * (maxImageHeight / imageHeight));
            targetHeight = (int) maxImageHeight;
        } else {
            // A wider image fills the width. For example, 3000×4000 has ratio 0.75, so the height
            // becomes 4000×972/3000 = 1296 and the target is 972×1296. Exactly equal ratios take
            // the whole box.
            if (imageRatio > maxRatio) {
                targetHeight = (int)(imageHeight * (maxImageWidth / imageWidth));
            }
            else {
                targetHeight = (int) maxImageHeight;
            }
            targetWidth = (int) maxImageWidth;
        }
        // Sample size comes from BitmapSampler for the computed target, and inJustDecodeBounds is
        // cleared so the second decode yields real pixels.
        options.inSampleSize = BitmapSampler.calculateInSampleSize(options, targetWidth, targetHeight);
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16384];
        try {
            bm = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError decodeError) {
            decodeError.printStackTrace();
        }

        Bitmap scaledBitmap;
        try {
            scaledBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError createError) {
            createError.printStackTrace();
            scaledBitmap = null;
        }
        // After the second decode, outWidth/outHeight hold the subsampled size. If that comes back
        // as 1500×2000 for a 972×1296 target, both scales are 0.648. The bitmap is drawn at
        // (486−750, 648−1000) = (−264, −352), and scaling about the centre maps −264 to
        // 486+(−750×0.648) = 0, so the image exactly fills the target.
        float scaleX = (float) targetWidth / options.outWidth;
        float scaleY = (float) targetHeight / options.outHeight;
        float middleX = targetWidth / 2.0F;

        float  middleY = targetHeight / 2.0F;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleX, scaleY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bm, middleX - bm.getWidth() / 2, middleY - bm.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
        try {

            // EXIF rotation is applied after scaling, so a 90 or 270 tag swaps the result's
            // dimensions, turning 972×1296 into 1296×972. Other tag values leave an identity
            // matrix. An IOException while reading the tags keeps the unrotated bitmap.
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

            Matrix matrixRotate = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrixRotate.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrixRotate.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrixRotate.postRotate(270);
            }
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrixRotate, true);
        } catch (IOException e) {
            e.printStackTrace();

        }
        // Only logs whether a bitmap was produced, and the result is returned either way.
        String bol = scaledBitmap == null ? "Null" : " Not Null";

        Log.d("Tag", bol);
        return scaledBitmap;
    }

    public String resolvePath(String uriString)
    {
        Uri uri = Uri.parse(uriString);
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        cursor.moveToFirst();
        return cursor.getString(cursor.getColumnIndex("_data"));
    }

    /**
     * Decodes the resource with no downscaling and sets both the background field and imageView. A
     * NullPointerException falls back to bg1 by calling itself.
     */
    public void setBackgroundImage(int resId)
    {
        try
        {
            this.background = BitmapFactory.decodeResource(getResources(), resId);
            this.imageView.setImageBitmap(this.background);
            return;
        }
        catch (NullPointerException nullPointerException)
        {
            nullPointerException.printStackTrace();
            setBackgroundImage(R.drawable.bg1);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Cancelled picks and captures leave the current background unchanged.
        if (resultCode == RESULT_OK) {
            // Gallery path: ImageHelper loads the URI using mainLayout's current width, then the
            // result is resized to the maxWidth/maxHeight limits. A null load is turned into an
            // exception so it shares the error toast with real failures.
            if (requestCode == 9072) {
                try {
                    this.background = ImageHelper.loadBitmap(data.getData(), this, this.mainLayout.getWidth());
                    if (this.background == null) {
                        throw new Exception();
                    } else {
                        this.background = ImageHelper.resizeBitmap(this.background, this.maxWidth, this.maxHeight);
                        this.imageView.setImageBitmap(this.background);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(this, this.getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
                }
            }

            // Camera path: reads photobg.jpg from the external storage root, the same file
            // openCamera passes to the camera. It is decoded through loadScaledBitmap and is not
            // resized to maxWidth/maxHeight.
            if (requestCode == 9062) {
                try {
                    String path = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath(), "photobg.jpg")).toString();
                    this.background = this.loadScaledBitmap(path);
                    if (this.background == null) {
                        throw new Exception();
                    } else {
                        this.imageView.setImageBitmap(this.background);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(this, this.getResources().getString(R.string.import_error), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * The first back press only collapses an expanded sheet. Otherwise the exit dialog opens, and
     * since that dialog is not cancelable, back presses while it is showing do not dismiss it.
     */
    @Override
    public void onBackPressed()
    {
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            showExitDialog();}

    }

    /**
     * Handles every click registered in setClickListeners plus doneIcon. Thumbnails b1 to b20 map
     * one-to-one onto drawables bg1 to bg20. An id with no case, such as editLayout's R.id.rel,
     * falls to default and does nothing.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            default:
                return;
            case R.id.b1:
                setBackgroundImage(R.drawable.bg1);
                return;
            case R.id.b2:
                setBackgroundImage(R.drawable.bg2);
                return;
            case R.id.b3:
                setBackgroundImage(R.drawable.bg3);
                return;
            case R.id.b4:
                setBackgroundImage(R.drawable.bg4);
                return;
            case R.id.b5:
                setBackgroundImage(R.drawable.bg5);
                return;
            case R.id.b6:
                setBackgroundImage(R.drawable.bg6);
                return;
            case R.id.b7:
                setBackgroundImage(R.drawable.bg7);
                return;
            case R.id.b8:
                setBackgroundImage(R.drawable.bg8);
                return;
            case R.id.b9:
                setBackgroundImage(R.drawable.bg9);
                return;
            case R.id.b10:
                setBackgroundImage(R.drawable.bg10);
                return;
            case R.id.b11:
                setBackgroundImage(R.drawable.bg11);
                return;
            case R.id.b12:
                setBackgroundImage(R.drawable.bg12);
                return;
            case R.id.b13:
                setBackgroundImage(R.drawable.bg13);
                return;
            case R.id.b14:
                setBackgroundImage(R.drawable.bg14);
                return;


            case R.id.b15:
                setBackgroundImage(R.drawable.bg15);
                return;
            case R.id.b16:
                setBackgroundImage(R.drawable.bg16);
                return;
            case R.id.b17:
                setBackgroundImage(R.drawable.bg17);
                return;
            case R.id.b18:
                setBackgroundImage(R.drawable.bg18);
                return;
            case R.id.b19:
                setBackgroundImage(R.drawable.bg19);
                return;

            case R.id.b20:
                setBackgroundImage(R.drawable.bg20);
                return;
            // Only this button toggles the bottom sheet. Every other action button just collapses
            // it if it is expanded.
            case R.id.imgbackground:
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                else {
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                // The active tool's icon is tinted black and the rest grey. Only the background,
                // colour, camera and gallery icons carry a selected state, so flip and done change
                // tint only.
                this.colorIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.cameraIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.galleryIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.flipIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.bgIcon.setColorFilter(ContextCompat.getColor(this, R.color.black));
                this.bgIcon.setSelected(true);
                this.galleryIcon.setSelected(false);
                this.cameraIcon.setSelected(false);
                this.colorIcon.setSelected(false);
                return;
            case R.id.colorback:
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                this.cameraIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.colorIcon.setColorFilter(ContextCompat.getColor(this, R.color.black));
                this.galleryIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.bgIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.flipIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.cameraIcon.setSelected(false);
                this.colorIcon.setSelected(true);
                this.galleryIcon.setSelected(false);
                this.bgIcon.setSelected(false);
                // Opens a colour picker starting at white, in FLOWER style with density 12. Its
                // colour, OK and cancel events go to listener objects that are given this
                // activity.
                ColorPickerBuilder colorBuilder = ColorPickerBuilder.create(this,R.style.AppDialog);
                colorBuilder.setTitle("Choose color");
                colorBuilder.setInitialColor(getResources().getColor(R.color.white));
                colorBuilder.setStyle(PickerStyle.FLOWER);
                colorBuilder.setDensity(12);
                colorBuilder.setColorListener(new BackgroundNoOpListener(this));
                colorBuilder.setPositiveButton("ok", new BackgroundColorPickListener(this));
                colorBuilder.setNegativeButton("cancel", new BackgroundDialogNoOpListener(this));
                colorBuilder.build().show();
                return;
            // Done tints every icon grey, leaving none black, before the export starts.
            case R.id.finaldone:
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                this.galleryIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.colorIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.cameraIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.bgIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.flipIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                new ExportTask().execute();
                return;

            // Marks the camera as active and launches the capture, whose result arrives under
            // request code 9062.
            case R.id.cam1:
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                this.colorIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.cameraIcon.setColorFilter(ContextCompat.getColor(this, R.color.black));
                this.galleryIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.flipIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.bgIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.bgIcon.setSelected(false);
                this.galleryIcon.setSelected(false);
                this.cameraIcon.setSelected(true);
                this.colorIcon.setSelected(false);
                openCamera();

                return;
            // Marks the gallery as active and opens the picker, whose result arrives under request
            // code 9072.
            case R.id.gal1:
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                this.colorIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.cameraIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.flipIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.galleryIcon.setColorFilter(ContextCompat.getColor(this, R.color.black));
                this.bgIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.bgIcon.setSelected(false);
                this.colorIcon.setSelected(false);
                this.cameraIcon.setSelected(false);
                this.galleryIcon.setSelected(true);
                pickImage();
                return;
            case R.id.imgflip:
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                this.colorIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.cameraIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.galleryIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                this.flipIcon.setColorFilter(ContextCompat.getColor(this, R.color.black));
                this.bgIcon.setColorFilter(ContextCompat.getColor(this, R.color.grey));
                // Mirrors only the foreground view, while the background bitmap keeps its
                // orientation. The rotation also shows up in the exported capture, since it is
                // drawn from the views.
                this.flipAngle += 180;
                this.erasedImage.setRotationY(this.flipAngle);
                return;

        }
    }

    /**
     * The order matters: setClickListeners dereferences views found by bindViews, and setupDisplay
     * needs erasedImage and bgIcon bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_background11);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.interstitialAd = createInterstitialAd();
        loadAd();
        bindViews();
        setupDisplay();
        setClickListeners();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs)
    {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs)
    {
        return super.onCreateView(name, context, attrs);
    }

    /**
     * doneIcon gets its listener in bindViews instead, and all of these route to the single
     * onClick switch.
     */
    public void setClickListeners()
    {
        this.colorIcon.setOnClickListener(this);
        this.cameraIcon.setOnClickListener(this);
        this.galleryIcon.setOnClickListener(this);
        this.bgThumb1.setOnClickListener(this);
        this.bgThumb2.setOnClickListener(this);
        this.bgThumb3.setOnClickListener(this);
        this.bgThumb4.setOnClickListener(this);
        this.bgThumb5.setOnClickListener(this);
        this.bgThumb6.setOnClickListener(this);
        this.bgThumb7.setOnClickListener(this);
        this.bgThumb8.setOnClickListener(this);
        this.bgThumb9.setOnClickListener(this);
        this.bgThumb10.setOnClickListener(this);
        this.bgThumb11.setOnClickListener(this);
        this.bgThumb12.setOnClickListener(this);
        this.bgThumb13.setOnClickListener(this);
        this.bgThumb14.setOnClickListener(this);

        this.bgThumb15.setOnClickListener(this);
        this.bgThumb16.setOnClickListener(this);
        this.bgThumb17.setOnClickListener(this);
        this.bgThumb18.setOnClickListener(this);
        this.bgThumb19.setOnClickListener(this);
        this.bgThumb20.setOnClickListener(this);
        this.flipIcon.setOnClickListener(this);
        this.editLayout.setOnClickListener(this);
        this.bgIcon.setOnClickListener(this);
    }

    /**
     * Each lookup must match an id in activity_add_background11, or the field stays null and later
     * calls on it throw. The sheet is made non-hideable, so it only moves between expanded and
     * collapsed.
     */
    public void bindViews()
    {
        this.editLayout = findViewById(R.id.rel);
        this.mainLayout = findViewById(R.id.main_rel);
        this.colorIcon = findViewById(R.id.colorback);
        this.cameraIcon = findViewById(R.id.cam1);
        this.galleryIcon = findViewById(R.id.gal1);
        this.flipIcon = findViewById(R.id.imgflip);
        this.bgIcon = findViewById(R.id.imgbackground);
        this.doneIcon = findViewById(R.id.finaldone);
        this.imageView = findViewById(R.id.image);
        this.erasedImage = findViewById(R.id.erased_image);
        this.footerLayout = findViewById(R.id.footer);
        this.doneIcon.setOnClickListener(this);
        this.bgThumb1 = findViewById(R.id.b1);
        this.bgThumb2 = findViewById(R.id.b2);
        this.bgThumb3 = findViewById(R.id.b3);
        this.bgThumb4 = findViewById(R.id.b4);
        this.bgThumb5 = findViewById(R.id.b5);
        this.bgThumb6 = findViewById(R.id.b6);
        this.bgThumb7 = findViewById(R.id.b7);
        this.bgThumb8 = findViewById(R.id.b8);
        this.bgThumb9 = findViewById(R.id.b9);
        this.bgThumb10 = findViewById(R.id.b10);
        this.bgThumb11 = findViewById(R.id.b11);
        this.bgThumb12 = findViewById(R.id.b12);
        this.bgThumb13 = findViewById(R.id.b13);
        this.bgThumb14 = findViewById(R.id.b14);
        this.bgThumb15 = findViewById(R.id.b15);
        this.bgThumb16 = findViewById(R.id.b16);
        this.bgThumb17 = findViewById(R.id.b17);
        this.bgThumb18 = findViewById(R.id.b18);
        this.bgThumb19 = findViewById(R.id.b19);
        this.bgThumb20 = findViewById(R.id.b20);

        this.bottomSheetLayout = findViewById(R.id.bottom_sheet);
        this.bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);
        this.bottomSheet.setHideable(false);
        this.bgViewLayout = findViewById(R.id.bgview);
        this.backMenuScroll = findViewById(R.id.hsBackMenus);
    }

    /**
     * Uses a translucent, titleless theme with a transparent window background, so only the
     * backdialough layout is visible. With cancelable set to false, only the yes and no buttons,
     * through their listener objects, can act on it.
     */
    public void showExitDialog()
    {

            final Dialog dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.backdialough);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.findViewById(R.id.yesexit).setOnClickListener(new BackgroundDismissClickListener(this,dialog));
                dialog.findViewById(R.id.noexit).setOnClickListener(new BackgroundCancelClickListener(this,dialog));
                dialog.show();


    }

    /**
     * Subtracts 2dp from the screen width and 107dp from its height to get the limits for imported
     * images, using pixel sizes from ImageHelper.dpToPx.
     */
    public void setupDisplay()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        this.maxWidth = (widthPixels - ImageHelper.dpToPx(this, 2));
        this.maxHeight = (heightPixels - ImageHelper.dpToPx(this, 107));
        // AppStorage.bitmap must be set before this activity starts; it holds the image
        // placed over the background.
        this.erasedImage.setImageBitmap(AppStorage.bitmap);
        // Gestures go only to erasedImage, so the foreground can be moved and scaled down to a 0.1
        // factor while the background stays fixed.
        ZoomTouchListener touchListener = new ZoomTouchListener();
        touchListener.setGesturesEnabled(true);
        touchListener.setMinimumScale(0.1F);
        this.erasedImage.setOnTouchListener(touchListener);
        this.bgIcon.setSelected(true);
    }

    public void openCamera()
    {
        // Reset the VM policy so a file URI may be handed to the camera app
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        try
        {
            File photoFile = new File(new File(Environment.getExternalStorageDirectory().getPath(), "photobg.jpg").toString());
            // API 19 and below get a plain file URI. Newer builds get a content URI from
            // FileProvider, whose authority, the package name plus ".provider", must match a
            // provider declared for the app.
            if (Build.VERSION.SDK_INT <= 19) {
                this.photoUri = Uri.fromFile(photoFile);
            }
            else {
                this.photoUri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName() + ".provider",photoFile );
            }
            // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera writes the full photo to
            // photobg.jpg, where onActivityResult reads it.
            captureIntent.putExtra("output", this.photoUri);
            captureIntent.putExtra("return-data", true);
            startActivityForResult(captureIntent, 9062);
            return;
        }
        catch (ActivityNotFoundException activityNotFoundException)
        {
            // With no app able to capture, the error is only logged and the screen stays as it
            // was.
            activityNotFoundException.printStackTrace();
        }
    }
    /**
     * Captures the edit layout as done is tapped, shows a progress dialog, then moves on to
     * EditingActivity.
     */
    class ExportTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created and shown in onPreExecute, then dismissed and cleared in onPostExecute.
         */
        public ProgressDialog progressDialog;

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // A failed dismiss is only logged, so navigation to EditingActivity still happens.
            try {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Intent intent = new Intent(BackgroundActivity.this, EditingActivity.class);

            startActivity(intent);
            // The ad is shown after EditingActivity has been started and before this activity
            // finishes.
            showInterstitialAd();
            finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The composed picture reaches EditingActivity through AppStorage.bitmap,
            // replacing the image that setupDisplay loaded. Views are drawn on the main thread only.
            AppStorage.bitmap = captureLayout(editLayout);
            // The spinner has no timer and cannot be cancelled, so it stays up until onPostExecute
            // dismisses it.
            this.progressDialog = new ProgressDialog(BackgroundActivity.this);
            this.progressDialog.setMessage(AppStorage.getMessage(BackgroundActivity.this, "please wait"));
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }
    }
}
