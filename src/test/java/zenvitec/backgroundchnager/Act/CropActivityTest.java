/*
 * Drives the crop screen under Robolectric: each test puts a picture into the shared static
 * AppStorage.bitmap, builds CropActivity, clicks its controls and then checks the activity started
 * next, the toasts, the ratio label colours and the resulting bitmap. The automatic cut-out tests
 * reach a local SegmentServer, whose address is handed to the activity through the "segment.url"
 * system property. saveAutomatic runs the upload AsyncTask on its own executor, waits for it to
 * end and then drains the main looper so the task's result callback runs before anything is
 * asserted. clear resets the shared bitmap and property after every test and stops the server only
 * when a test left it running.
 */
package zenvitec.backgroundchnager.Act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import core.app.data.store.AppStorage;
import standin.segment.SegmentServer;
import zenvitec.backgroundchnager.FreeHandCrop.CropImgActivity;
import zenvitec.backgroundchnager.R;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    private final SegmentServer server = new SegmentServer();
    /**
     * Set only by the test that keeps the server up; the server-down test stops the server itself,
     * so clear must not stop it a second time.
     */
    private boolean serverRunning;

    @After
    public void clear() {
        // AppStorage.bitmap is static, so a picture left here would be fed into the next test's
        // activity.
        AppStorage.bitmap = null;
        System.clearProperty("segment.url");
        if (serverRunning) {
            server.stop();
        }
    }

    /** Opens the crop screen on a 400x300 green picture with a red square in its middle. */
    private CropActivity startCrop(int port) {
        // The port comes from the caller, so the same helper serves both a live server and a port
        // with nothing listening.
        System.setProperty("segment.url", "http://localhost:" + port + "/humanbodypp/v2/segment");
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The square spans x 150..250 and y 100..200 and so sits in the exact middle of the
        // 400x300 picture; the middle 300x300 crop (x 50..350) keeps all of it.
        new Canvas(picture).drawRect(150, 100, 250, 200, red);
        AppStorage.bitmap = picture;
        return Robolectric.buildActivity(CropActivity.class).setup().get();
    }

    /** Picks 1:1, saves, chooses Automatic and lets the upload task run on its own thread to the end. */
    private void saveAutomatic(CropActivity crop) throws Exception {
        ExecutorService background = Executors.newSingleThreadExecutor();
        // Sends AsyncTask background work to this single thread, so awaitTermination can wait for
        // the upload to finish.
        ShadowPausedAsyncTask.overrideExecutor(background);
        crop.findViewById(R.id.crop11).performClick();
        crop.findViewById(R.id.btn_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.autobg).performClick();
        // Shutdown lets the queued task finish; awaitTermination then blocks up to 30 s, and the
        // assertion fails if the task is still running by then.
        background.shutdown();
        assertTrue(background.awaitTermination(30, TimeUnit.SECONDS));
        // The task's result is posted to the main looper, so it must be drained before the next
        // activity or toast can be seen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void automaticCutOutOpensEraseScreenWithServersPicture() throws Exception {
        serverRunning = true;
        // start returns the port the server listens on, and that port is passed to the activity
        // through the URL property.
        CropActivity crop = startCrop(server.start(0));
        saveAutomatic(crop);

        Intent next = shadowOf(crop).getNextStartedActivity();
        assertEquals(EraseActivity1.class.getName(), next.getComponent().getClassName());
        Bitmap cut = AppStorage.bitmap;
        // The 1:1 crop is the middle 300x300; the green around the square is cut away.
        assertEquals(300, cut.getWidth());
        assertEquals(300, cut.getHeight());
        // Crop coordinates are shifted 50 px left: (5,5) lies at picture (55,5) and (290,150) at
        // (340,150), both green and so cut away; (150,150) lies at (200,150), inside the red
        // square.
        assertEquals(0, Color.alpha(cut.getPixel(5, 5)));
        assertEquals(0, Color.alpha(cut.getPixel(290, 150)));
        int middle = cut.getPixel(150, 150);
        assertEquals(255, Color.alpha(middle));
        // Checks a band of red rather than an exact value: red well above 200 and green below 60.
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60);
    }

    @Test
    public void serverDownShowsFailedAndOfflineSaveGoesToManualCrop() throws Exception {
        // Starting and then stopping the server gives a port with nothing listening, so the upload
        // must fail.
        int closedPort = server.start(0);
        server.stop();
        CropActivity crop = startCrop(closedPort);
        saveAutomatic(crop);
        assertEquals("Failed!", ShadowToast.getTextOfLatestToast());
        // After the failure nothing may be started; the user stays on the crop screen.
        assertNull(shadowOf(crop).getNextStartedActivity());

        CropActivity offline = startCrop(closedPort);
        // With no active network, save starts manual cropping straight away instead of asking for
        // automatic or manual.
        shadowOf(offline.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        offline.findViewById(R.id.btn_save).performClick();
        assertEquals(CropImgActivity.class.getName(),
                shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratioFitsSaveSizeRotateTurnsAndChosenLabelIsBlack() throws Exception {
        // 1000x800, blue left half and yellow right half.
        Bitmap picture = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.YELLOW);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(picture).drawRect(0, 0, 500, 800, blue);
        AppStorage.bitmap = picture;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        int[] labels = {R.id.txtfree, R.id.txtcrop11, R.id.txtcrop34, R.id.txtcrop43, R.id.txtcrop169,
                R.id.txtcrop916};

        crop.findViewById(R.id.crop169).performClick();
        // The 500x500 limit caps the output: the 16:9 crop comes out 500 wide and about 281 high,
        // so 500/281 ≈ 1.78 falls within 0.02 of 16/9.
        Bitmap saved = crop.cropImageView.getCroppedImage(500, 500);
        assertEquals(500, saved.getWidth());
        assertEquals(16 / 9f, saved.getWidth() / (float) saved.getHeight(), 0.02f);
        for (int label : labels) {
            // Only the chosen ratio's label turns black; every other label must have the colour
            // 0xFF9E9E9E.
            assertEquals(label == R.id.txtcrop169 ? Color.BLACK : 0xFF9E9E9E,
                    ((TextView) crop.findViewById(label)).getCurrentTextColor());
        }

        // Turned 90 degrees clockwise, the left (blue) half is on top.
        crop.findViewById(R.id.btn_undo).performClick();
        // Free ratio lets the crop window cover the whole turned picture, so the full image comes
        // back.
        crop.findViewById(R.id.free).performClick();
        Bitmap shown = crop.cropImageView.getCroppedImage(2000, 2000);
        // The 1000x800 picture turned a quarter becomes 800 wide and 1000 high; a 2000x2000 limit
        // is larger, so no downscaling takes place.
        assertEquals(800, shown.getWidth());
        assertEquals(1000, shown.getHeight());
        // (400,100) lies in the top half, which held the blue left half before the turn; (400,900)
        // lies in the bottom half, the former yellow right half.
        assertEquals(Color.BLUE, shown.getPixel(400, 100));
        assertEquals(Color.YELLOW, shown.getPixel(400, 900));
        assertEquals(Color.BLACK, ((TextView) crop.findViewById(R.id.txtfree)).getCurrentTextColor());
        assertEquals(0xFF9E9E9E, ((TextView) crop.findViewById(R.id.txtcrop169)).getCurrentTextColor());
    }
}
