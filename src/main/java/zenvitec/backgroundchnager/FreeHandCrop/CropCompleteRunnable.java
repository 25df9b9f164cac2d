/*
 * Completes a crop. It stores the cropped bitmap in AppStorage.bitmap, starts EraseActivity1,
 * clears and resets the crop view, dismisses loadingDialog, releases resources and finishes the
 * activity.
 */
package zenvitec.backgroundchnager.FreeHandCrop;

import android.content.Intent;

import core.app.data.store.AppStorage;
import zenvitec.backgroundchnager.Act.EraseActivity1;

class CropCompleteRunnable implements Runnable {
    final CropImgActivity activity;

    CropCompleteRunnable(CropImgActivity cropImgActivity) {
        activity = cropImgActivity;
    }

    public void run() {
        // hands the cropped result to the erase screen
        AppStorage.bitmap = activity.createCroppedBitmap(activity.cropBitmap);
        activity.startActivity(new Intent(activity, EraseActivity1.class));
        activity.cropImageView.setImageBitmap(null);
        activity.resetCrop();
        activity.loadingDialog.dismiss();
        activity.releaseResources();
        // Finishing removes the crop screen, so leaving the erase screen does not return to it.
        activity.finish();
    }
}
