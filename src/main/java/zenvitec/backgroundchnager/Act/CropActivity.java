/*
 * Shows the bitmap held in AppStorage.bitmap in a crop view. The user can switch between free and
 * fixed aspect ratios and rotate in 90-degree steps. Saving stores the cropped image back into
 * that same shared field before moving on. With a network connection, a choice dialog hands
 * control to CropToImgClickListener or CropUploadClickListener; without one the activity opens
 * CropImgActivity. SegmentTask posts formFields and fileParts as a hand-built multipart request to
 * segmentUrl, feeding download progress to the static progressDialog. It decodes the base64
 * body_image in the JSON reply into the bitmap passed on to EraseActivity1.
 */
package zenvitec.backgroundchnager.Act;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.system.ErrnoException;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import core.app.data.store.AppStorage;

import zenvitec.backgroundchnager.FreeHandCrop.CropImgActivity;
import zenvitec.backgroundchnager.R;

import org.json.JSONObject;

public class CropActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Uri of a picked image, held while READ_EXTERNAL_STORAGE is requested;
     * onRequestPermissionsResult loads it once the user grants the permission.
     */
    private Uri pendingUri;
    CropImageView cropImageView;
    ImageView saveButton, undoButton, backButton;
    LinearLayout freeLayout, crop11Layout, crop34Layout, crop43Layout, crop169Layout, crop916Layout;
    TextView freeLabel, crop11Label, crop34Label, crop43Label, crop169Label, crop916Label;
    /**
     * Running rotation in degrees: each tap of btn_undo adds 90 and nothing resets it, so the
     * fourth tap gives 360, which draws like 0.
     */
    private int rotation = 0;
    /**
     * Endpoint used by SegmentTask; a segment.url system property, when set, replaces the built-in
     * default.
     */
    String segmentUrl = System.getProperty("segment.url", "https://api-us.faceplusplus.com/humanbodypp/v2/segment");
    /**
     * Bitmap decoded from the segmentation reply, which is also copied into AppStorage.bitmap.
     */
    private Bitmap resultBitmap;
    /**
     * Static so that the static postMultipart can report progress through updateProgress. It is
     * created in onPreExecute and set to null in onPostExecute, so the download loop needs a
     * running SegmentTask to have set it.
     */
    private static ProgressDialog progressDialog;
    /**
     * Length the server reported for the current response, used as the divisor of the percent.
     */
    private static int contentLength;
    /**
     * Text fields, each sent as its own form-data part in HashMap iteration order.
     */
    HashMap<String, String> formFields;
    /**
     * Binary parts keyed by field name. Each is sent with the filename urlEncode(" "), which is
     * "+".
     */
    HashMap<String, byte[]> fileParts;
    /**
     * One random 32-character boundary for the whole process, shared by every request. Under the
     * multipart rules it must not occur inside any part's bytes.
     */
    private static String boundary = randomBoundary();


    /**
     * Looks up the views of activity_cropimage and registers this activity as click listener on
     * the six ratio layouts; onCreate wires save, undo and back. Must run after setContentView, or
     * every lookup returns null.
     */
    private void initViews() {
        cropImageView = findViewById(R.id.crop_imageview);
        backButton = findViewById(R.id.back);
        saveButton = findViewById(R.id.btn_save);
        undoButton = findViewById(R.id.btn_undo);

        freeLayout = findViewById(R.id.free);
        crop11Layout = findViewById(R.id.crop11);
        crop34Layout = findViewById(R.id.crop34);
        crop43Layout = findViewById(R.id.crop43);
        crop169Layout = findViewById(R.id.crop169);
        crop916Layout = findViewById(R.id.crop916);

        freeLayout.setOnClickListener(this);
        crop11Layout.setOnClickListener(this);
        crop34Layout.setOnClickListener(this);
        crop43Layout.setOnClickListener(this);
        crop169Layout.setOnClickListener(this);
        crop916Layout.setOnClickListener(this);

        freeLabel = findViewById(R.id.txtfree);
        crop11Label = findViewById(R.id.txtcrop11);
        crop34Label = findViewById(R.id.txtcrop34);
        crop43Label = findViewById(R.id.txtcrop43);
        crop169Label = findViewById(R.id.txtcrop169);
        crop916Label = findViewById(R.id.txtcrop916);
    }

    /**
     * Writes the multipart body by hand: each text field, then each file part, each opened by
     * --boundary, then the closing --boundary--. Returns the whole response body as bytes.
     * formFields is iterated without a check, so it must be non-null; fileParts may be null or
     * empty. A connect, write or error status surfaces as an IOException to the caller.
     */
    protected static byte[] postMultipart(String apiUrl, HashMap<String, String> formFields, HashMap<String, byte[]> fileParts) throws IOException {
        HttpURLConnection connection = null;
        DataOutputStream outputStream = null;
        InputStream inputStream = null;
        String twoHyphens = "--";
        String lineEnd = "\r\n";

        connection = (HttpURLConnection) new URL(apiUrl).openConnection();
        connection.setDoOutput(true);
        connection.setUseCaches(false);
        connection.setRequestMethod("POST");
        // Both values are in milliseconds: 50 seconds to connect and 100 seconds between reads.
        connection.setConnectTimeout(50000);
        connection.setReadTimeout(100000);
        connection.setRequestProperty("accept", "*/*");
        // The boundary in this header must match the one written before each part below.
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        connection.setRequestProperty("connection", "Keep-Alive");
        connection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible;MSIE 6.0;Windows NT 5.1;SV1)");

        outputStream = new DataOutputStream(connection.getOutputStream());
        for (Map.Entry<String, String> entry : formFields.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // A field k with value v is written as --boundary, CRLF, then Content-Disposition:
            // form-data; name="k", CRLF, then a blank line, then v and CRLF.
            outputStream.writeBytes(twoHyphens + boundary + lineEnd);
            outputStream.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"" + lineEnd);
            outputStream.writeBytes(lineEnd);
            // writeBytes keeps only the low byte of each char, so values should be ASCII or
            // Latin-1.
            outputStream.writeBytes(value + lineEnd);
        }

        if (fileParts != null && fileParts.size() > 0) {
            for (Map.Entry<String, byte[]> entry : fileParts.entrySet()) {
                outputStream.writeBytes(twoHyphens + boundary + lineEnd);
                outputStream.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + urlEncode(" ") + "\"" + lineEnd);
                outputStream.writeBytes(lineEnd);
                // File bytes go through write rather than writeBytes, so binary content is sent
                // unchanged.
                outputStream.write(entry.getValue());
                outputStream.writeBytes(lineEnd);
            }
        }
        // Two trailing hyphens after the boundary mark the end of the multipart body.
        outputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
        outputStream.writeBytes(lineEnd);

        outputStream.flush();
        // Closing the stream completes the request body; the status and the reply are read only
        // after this.
        outputStream.close();
        try {
            // getResponseCode waits for the server's reply. On an error status, getInputStream
            // throws an IOException, which leaves this method after the finally block.
            Log.e("Code ", "" + connection.getResponseCode());
            inputStream = connection.getInputStream();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n = 0;
            int percent = 0;
            long bytesRead = 0;
            // Percent read is bytes so far * 100 / contentLength; for example, 2048 of 8192 gives 25.
            // bytesRead is a long so bytesRead * 100 cannot overflow an int.
            contentLength = connection.getContentLength();
            while ((n = inputStream.read(buf)) != -1) {
                bytesRead = bytesRead + n;
                percent = (int) ((bytesRead * 100) / contentLength);
                baos.write(buf, 0, n);
                Log.e("time", "time" + percent);
                // Updates the dialog once per read of at most 4096 bytes, so a small reply may
                // jump straight to 100.
                updateProgress(percent);
            }
            byte[] result = baos.toByteArray();
            Log.e("bytes", "" + baos.toByteArray());
            return result;
        } finally {
            // On success, an error status or a failed read alike, the stream is closed and the
            // connection released.
            if (inputStream != null) {
                inputStream.close();
            }
            connection.disconnect();
        }
    }

    /**
     * Form-encodes in UTF-8. Used only for the part filename, where a space becomes +.
     */
    private static String urlEncode(String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(s, "UTF-8");
    }

    /**
     * Called from the background read loop; progressDialog must be non-null at that point.
     */
    private static void updateProgress(int n) {
        progressDialog.setProgress(n);
    }

    private static final String CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789_-";

    /**
     * Builds 32 characters, each picked from CHARS with a fresh Random.
     */
    private static String randomBoundary() {
        StringBuilder buffer = new StringBuilder();
        Random rand = new Random();
        int count = 32;
        for (int i = 0; i < count; i++) {
            buffer.append(CHARS.charAt(rand.nextInt(CHARS.length() - 1)));
        }
        return buffer.toString();
    }

    /**
     * Fixed JPEG path in the external cache. Returns null when there is no external cache dir, so
     * a camera result then gives a null Uri.
     */
    private Uri createCacheImageUri() {
        File cache = getExternalCacheDir();
        return cache != null ? Uri.fromFile(new File(cache.getPath(), "pickImageResult.jpeg")) : null;
    }

    /**
     * Returns a new bitmap of source rotated by angle degrees, with filtering on. createBitmap
     * sizes the result to the rotated bounds, so 90 degrees turns 400x300 into 300x400.
     */
    public Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Probes the Uri by opening and closing a stream. Only a FileNotFoundException caused by an
     * ErrnoException returns true. Success returns false, and so does any other failure, including
     * a null stream, whose close throws a NullPointerException.
     */
    public boolean needsStoragePermission(Uri uri) {
        try {
            getContentResolver().openInputStream(uri).close();
            return false;
        } catch (FileNotFoundException e) {
            // an errno cause is taken as a missing storage permission
            if (e.getCause() instanceof ErrnoException) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Treats the result as a camera capture, and returns the cache Uri, when data or its Uri is
     * null or its action is ACTION_IMAGE_CAPTURE. Otherwise it returns the picked Uri.
     */
    public Uri getResultUri(Intent data) {
        boolean isCamera = true;
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        return isCamera ? createCacheImageUri() : data.getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves the current image as it was.
        if (resultCode == RESULT_OK) {
            Uri imageUri = getResultUri(data);
            boolean requirePermissions = false;
            // Asks only on API 23 and above, only when the permission is not granted, and only
            // when the probe fails with an errno cause.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED && needsStoragePermission(imageUri)) {
                // request permissions and handle the result in onRequestPermissionsResult()
                requirePermissions = true;
                pendingUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        0);
            }
            if (!requirePermissions) {
                cropImageView.setImageUriAsync(imageUri);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back key asks for confirmation instead of leaving at once.
        showExitDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Calls the superclass directly, so the on-screen back arrow leaves without
                // showing the exit dialog.
                super.onBackPressed();
                break;
            case R.id.free:
                // Each ratio case switches fixing on or off, resets the crop rectangle and colours
                // its own label black while greying the other five.
                cropImageView.setFixedAspectRatio(false);
                cropImageView.resetCropRect();
                freeLabel.setTextColor(getResources().getColor(R.color.black));
                crop11Label.setTextColor(getResources().getColor(R.color.grey));
                crop34Label.setTextColor(getResources().getColor(R.color.grey));
                crop43Label.setTextColor(getResources().getColor(R.color.grey));
                crop169Label.setTextColor(getResources().getColor(R.color.grey));
                crop916Label.setTextColor(getResources().getColor(R.color.grey));
                break;
            case R.id.btn_undo:
                // Always rotates from AppStorage.bitmap by the running total, not from the image
                // on screen, so taps give 90, 180, 270 and 360 without compounding. The rotated
                // copy is only shown, not stored.
                rotation = rotation + 90;
                Bitmap rotatedBitmap = rotateBitmap(AppStorage.bitmap, rotation);
                cropImageView.setImageBitmap(rotatedBitmap);
                break;
            case R.id.crop11:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.resetCropRect();
                // The pair is width to height: crop34 gives 3:4 portrait and crop169 gives 16:9
                // landscape.
                cropImageView.setAspectRatio(1, 1);
                freeLabel.setTextColor(getResources().getColor(R.color.grey));
                crop11Label.setTextColor(getResources().getColor(R.color.black));
                crop34Label.setTextColor(getResources().getColor(R.color.grey));
                crop43Label.setTextColor(getResources().getColor(R.color.grey));
                crop169Label.setTextColor(getResources().getColor(R.color.grey));
                crop916Label.setTextColor(getResources().getColor(R.color.grey));
                break;
            case R.id.crop34:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.resetCropRect();
                cropImageView.setAspectRatio(3, 4);
                freeLabel.setTextColor(getResources().getColor(R.color.grey));
                crop11Label.setTextColor(getResources().getColor(R.color.grey));
                crop34Label.setTextColor(getResources().getColor(R.color.black));
                crop43Label.setTextColor(getResources().getColor(R.color.grey));
                crop169Label.setTextColor(getResources().getColor(R.color.grey));
                crop916Label.setTextColor(getResources().getColor(R.color.grey));
                break;
            case R.id.crop43:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.resetCropRect();
                cropImageView.setAspectRatio(4, 3);
                freeLabel.setTextColor(getResources().getColor(R.color.grey));
                crop11Label.setTextColor(getResources().getColor(R.color.grey));
                crop34Label.setTextColor(getResources().getColor(R.color.grey));
                crop43Label.setTextColor(getResources().getColor(R.color.black));
                crop169Label.setTextColor(getResources().getColor(R.color.grey));
                crop916Label.setTextColor(getResources().getColor(R.color.grey));
                break;
            case R.id.crop169:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.resetCropRect();
                cropImageView.setAspectRatio(16, 9);
                freeLabel.setTextColor(getResources().getColor(R.color.grey));
                crop11Label.setTextColor(getResources().getColor(R.color.grey));
                crop34Label.setTextColor(getResources().getColor(R.color.grey));
                crop43Label.setTextColor(getResources().getColor(R.color.grey));
                crop169Label.setTextColor(getResources().getColor(R.color.black));
                crop916Label.setTextColor(getResources().getColor(R.color.grey));
                break;
            case R.id.crop916:
                cropImageView.setFixedAspectRatio(true);
                cropImageView.resetCropRect();
                cropImageView.setAspectRatio(9, 16);
                freeLabel.setTextColor(getResources().getColor(R.color.grey));
                crop11Label.setTextColor(getResources().getColor(R.color.grey));
                crop34Label.setTextColor(getResources().getColor(R.color.grey));
                crop43Label.setTextColor(getResources().getColor(R.color.grey));
                crop169Label.setTextColor(getResources().getColor(R.color.grey));
                crop916Label.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.btn_save:

                // Replaces the shared bitmap with the crop, requested at 500 by 500, before
                // branching, so the dialog choices and the offline path both see the cropped
                // image.
                AppStorage.bitmap = cropImageView.getCroppedImage(500,500);
                if (isNetworkAvailable()) {
                    // Non-cancelable dialog: it stays until one of its buttons acts. Only the
                    // upload listener is given the dialog as well as this activity.
                    final Dialog choiceDialog = new Dialog(CropActivity.this);
                    choiceDialog.setContentView(R.layout.selectmanualdialog);
                    choiceDialog.setCancelable(false);
                    choiceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    choiceDialog.show();
                    Button cropManually = choiceDialog.findViewById(R.id.manualbg);
                    Button automated = choiceDialog.findViewById(R.id.autobg);

                    cropManually.setOnClickListener(new CropToImgClickListener(CropActivity.this));

                    automated.setOnClickListener(new CropUploadClickListener(CropActivity.this,choiceDialog));

                } else {
                    // Offline, saving goes straight to CropImgActivity and finishes this screen.
                    Intent intent=new Intent(CropActivity.this,CropImgActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropimage);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initViews();
        // Shows the bitmap left in AppStorage by the earlier screen; rotation and save both work
        // from this shared field.
        cropImageView.setImageBitmap(AppStorage.bitmap);
        saveButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reads the Uri saved in onActivityResult; requestCode and the permission name are not
        // checked.
        Uri imageUri = pendingUri;
        if (imageUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // required permissions granted, load the picked image
            cropImageView.setImageUriAsync(imageUri);
        } else {
            Toast.makeText(this, "Required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    //initialize exit dialog
    public void showExitDialog() {

        // Translucent, title-less and non-cancelable, so only its yes and no buttons close it;
        // both listeners receive this dialog.
        final Dialog exitDialog = new Dialog(CropActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.backdialough);
        exitDialog.setCancelable(false);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //exit button click listener
        exitDialog.findViewById(R.id.yesexit).setOnClickListener(new CropDismissClickListener(CropActivity.this,exitDialog));
        exitDialog.findViewById(R.id.noexit).setOnClickListener(new CropCancelClickListener(CropActivity.this,exitDialog));
        exitDialog.show();
    }

    //network connectivity checking logic
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts a connecting network as available, so a link still being set up also leads to the
        // choice dialog.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Runs the upload off the main thread. onPreExecute first shows a horizontal progress dialog
     * and onPostExecute dismisses it. On success the task leaves for EraseActivity1 with the
     * decoded image in AppStorage.bitmap.
     */
    public class SegmentTask extends AsyncTask<Void, Integer, Void> {
        SegmentTask() {
        }

        @Override
        public Void doInBackground(Void... values) {
            // Starts empty, so if the upload throws, the parse below fails on an empty string and
            // the user gets the Failed! toast.
            byte[] array = new byte[0];
            try {
                array = postMultipart(segmentUrl, formFields, fileParts);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONObject jsonObject = new JSONObject(new String(array));
                // The reply must be JSON with a base64 string under body_image; a missing key or
                // bad JSON takes the same failure path.
                String bodyImage = jsonObject.getString("body_image");
                Log.e("Str", "" + bodyImage);
                byte[] decodedString = Base64.decode(bodyImage, Base64.DEFAULT);
                resultBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                Log.e("bitmap", "" + resultBitmap);
                // Hands the result on through AppStorage and finishes this screen, so going back
                // from EraseActivity1 does not return here.
                AppStorage.bitmap = resultBitmap;
                startActivity(new Intent(CropActivity.this, EraseActivity1.class));
                finish();
            } catch (Exception e) {
                // toasts need the main thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CropActivity.this, "Failed!", Toast.LENGTH_SHORT).show();
                    }
                });
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void voids) {
            try {
                // Dismisses only a dialog that still exists and is showing. The static field is
                // cleared in every case afterwards.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
            } catch (Throwable e) {
                progressDialog = null;
            }
            progressDialog = null;
        }

        @Override
        public void onPreExecute() {
            // Built here on the main thread before doInBackground starts, so postMultipart finds
            // progressDialog set. Percent values from 0 to 100 fit the dialog's default maximum of
            // 100.
            progressDialog = new ProgressDialog(CropActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle("Please wait..");
            progressDialog.setCancelable(false);
            progressDialog.setProgress(0);
            progressDialog.show();
        }
    }
}
