package zenvitec.backgroundchnager.FreeHandCrop;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import core.app.data.store.AppStorage;
import zenvitec.backgroundchnager.R;

/**
 * Manual cut-out screen: the user draws a free-hand outline over the picture CropActivity stored;
 * once confirmed, what lies inside the outline goes on to EraseActivity1.
 */
public class CropImgActivity extends AppCompatActivity implements View.OnClickListener,
        FreeHandCropView.OnOutlineListener {
    FreeHandCropView cropImageView;
    Bitmap cropBitmap;
    ProgressDialog loadingDialog;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freehand_crop);

        // The picture CropActivity cropped and stored before opening this screen.
        cropBitmap = AppStorage.bitmap;
        cropImageView = findViewById(R.id.crop_image_view);
        cropImageView.setImageBitmap(cropBitmap);
        cropImageView.setOnOutlineListener(this);

        findViewById(R.id.btn_reset).setOnClickListener(this);
        findViewById(R.id.btn_done).setOnClickListener(this);

        interstitialAd = new InterstitialAd(this, "crop_interstitial");
        interstitialAd.setAdListener(new CropInterstitialAdListener(this));
        interstitialAd.loadAd();
    }

    /**
     * Reset clears the outline. Done asks again for an outline kept after "No".
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_reset) {
            resetCrop();
        } else if (view.getId() == R.id.btn_done && cropImageView.isClosed()) {
            showConfirmDialog();
        }
    }

    @Override
    public void onOutlineClosed() {
        showConfirmDialog();
    }

    /**
     * Yes cuts out and moves on; No only closes the dialog, so the outline stays on screen.
     */
    void showConfirmDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.crop_confirm_dialog);
        dialog.findViewById(R.id.crop_yes).setOnClickListener(new CropConfirmClickListener(this, dialog));
        dialog.findViewById(R.id.crop_no).setOnClickListener(new CropCancelClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Shows the loading dialog and posts the cut-out, so the dialog is drawn before the work runs.
     */
    void confirmCrop() {
        loadingDialog = ProgressDialog.show(this, "", "Please wait...", true);
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        new Handler(Looper.getMainLooper()).post(new CropCompleteRunnable(this));
    }

    /**
     * Keeps the pixels inside the outline and makes the rest transparent. The result has the
     * picture's own size, so the cut-out stays where it was in the picture.
     */
    Bitmap createCroppedBitmap(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(cropImageView.getPicturePath(), paint);
        // SRC_IN draws the picture only where the filled outline left alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return result;
    }

    void resetCrop() {
        cropImageView.reset();
    }

    /** Drops the picture and the ad once the cut-out has been handed on. */
    void releaseResources() {
        cropBitmap = null;
        interstitialAd.destroy();
    }
}
