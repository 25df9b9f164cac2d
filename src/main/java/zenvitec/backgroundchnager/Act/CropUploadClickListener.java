/*
 * Upload button of a dialog over CropActivity. It dismisses the dialog, encodes the shared
 * AppStorage.bitmap as JPEG bytes, fills the activity's formFields and fileParts maps, then starts
 * the activity's SegmentTask.
 */
package zenvitec.backgroundchnager.Act;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import core.app.data.store.AppStorage;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

class CropUploadClickListener implements View.OnClickListener {
    final CropActivity activity;
    final Dialog dialog;

    CropUploadClickListener(final CropActivity cropActivity, final Dialog dialog) {
        activity = cropActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Encodes the static AppStorage.bitmap as JPEG at quality 80 of 100. A null bitmap
        // throws here, before any upload starts.
        AppStorage.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Fresh maps are made on each click, so no field from an earlier click remains.
        activity.formFields = new HashMap<>();
        activity.fileParts = new HashMap<>();
        activity.formFields.put("api_key", "YOUR_API_KEY");
        activity.formFields.put("api_secret", "YOUR_API_SECRET");
        activity.fileParts.put("image_file", byteArray);
        try {
            // Only a failure thrown while creating or starting the task is caught and printed;
            // errors inside the running task on its own thread are not seen here.
            activity.new SegmentTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
