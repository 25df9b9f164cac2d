/*
 * Tests the feather and background screens on a 200x200 cut-out, an opaque red square on
 * transparency, put into AppStorage.bitmap before each test. Slider touches set the feather
 * amount, and the done button on FeatherActivity hands a bitmap on; BackgroundActivity then gets a
 * backdrop, either built-in, from the gallery or a picked colour. export presses done, queues the
 * AsyncTask work in a list, runs it by hand, drains the looper and returns the bitmap that reached
 * EditingActivity. assertBehindCutOut checks that the centre is red and that a corner shows the
 * backdrop.
 */
package zenvitec.backgroundchnager.Act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import core.app.data.store.AppStorage;
import zenvitec.backgroundchnager.R;

@RunWith(RobolectricTestRunner.class)
public class FeatherBackgroundTest {
    private Bitmap cutOut;

    /** A 200x200 cut-out: an opaque red square from 40 to 160 on transparency. */
    @Before
    public void makeCutOut() {
        cutOut = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 40; y < 160; y++) {
            for (int x = 40; x < 160; x++) {
                // A new ARGB_8888 bitmap starts fully transparent, so only the square from 40 to
                // 159 is opaque.
                cutOut.setPixel(x, y, Color.RED);
            }
        }
        AppStorage.bitmap = cutOut;
    }

    @After
    public void clear() {
        AppStorage.bitmap = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(SeekBar bar, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // The touch sits halfway up the bar; only x moves the thumb.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0);
        bar.dispatchTouchEvent(event);
        event.recycle();
    }

    private BackgroundActivity startBackground() {
        BackgroundActivity background = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        idle();
        return background;
    }

    /** Done exports the composition; returns what reaches the editing screen. */
    private Bitmap export(BackgroundActivity background) {
        List<Runnable> backgroundWork = new ArrayList<>();
        // Queuing the tasks instead of running them lets the test check that the composition
        // exists before any background step has run.
        ShadowPausedAsyncTask.overrideExecutor(backgroundWork::add);
        Bitmap before = AppStorage.bitmap;
        background.findViewById(R.id.finaldone).performClick();
        // The composition is drawn on the main thread as done is tapped, not by the background step.
        assertNotSame(before, AppStorage.bitmap);
        // Runs the queued work on the test thread, and the looper drain then runs its posted
        // result, which starts the editing screen.
        backgroundWork.forEach(Runnable::run);
        idle();
        assertEquals(EditingActivity.class.getName(),
                shadowOf(background).getNextStartedActivity().getComponent().getClassName());
        return AppStorage.bitmap;
    }

    /** The cut-out's middle shows red over the backdrop, and the corner shows the backdrop colour. */
    private void assertBehindCutOut(Bitmap composition, int backdrop) {
        assertEquals(Color.RED, composition.getPixel(composition.getWidth() / 2, composition.getHeight() / 2));
        // (2,2) lies far from the cut-out, so it must show the backdrop's own colour.
        assertEquals(backdrop, composition.getPixel(2, 2));
    }

    @Test
    public void sliderBackToZeroHandsOnTheUnfeatheredCutOut() {
        FeatherActivity feather = Robolectric.buildActivity(FeatherActivity.class).setup().get();
        idle();
        SeekBar slider = feather.findViewById(R.id.seekbar);
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() / 2f);
        // A touch at the middle must set a progress above 20 before the touch at x = 0 brings it
        // back to 0.
        assertTrue(slider.getProgress() > 20);
        touch(slider, MotionEvent.ACTION_DOWN, 0);
        touch(slider, MotionEvent.ACTION_UP, 0);
        assertEquals(0, slider.getProgress());
        feather.findViewById(R.id.menu_done).performClick();
        // At zero the very same bitmap object passes on, with no feathered copy made.
        assertSame(cutOut, AppStorage.bitmap);
    }

    @Test
    public void featheredCutOutGoesOverABuiltInBackground() {
        FeatherActivity feather = Robolectric.buildActivity(FeatherActivity.class).setup().get();
        idle();
        // The user drags the slider to a fifth and lets go.
        SeekBar slider = feather.findViewById(R.id.seekbar);
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 5f);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() / 5f);
        // A fifth of the width must give a progress above 3, enough for the edge to soften
        // visibly.
        assertTrue(slider.getProgress() > 3);
        feather.findViewById(R.id.menu_done).performClick();
        Intent next = shadowOf(feather).getNextStartedActivity();
        assertEquals(BackgroundActivity.class.getName(), next.getComponent().getClassName());

        Bitmap soft = AppStorage.bitmap;
        // (44,100) lies 4 px inside the square's left edge at 40; an alpha strictly between 10 and
        // 245 shows partial softening, while the centre (100,100) stays pure red and (20,20) stays
        // transparent.
        int edge = Color.alpha(soft.getPixel(44, 100));
        assertTrue("edge alpha " + edge, edge > 10 && edge < 245);
        assertEquals(Color.RED, soft.getPixel(100, 100));
        assertEquals(0, Color.alpha(soft.getPixel(20, 20)));

        // Builds the background screen with the intent the feather screen started, so it gets the
        // same extras.
        BackgroundActivity background = Robolectric.buildActivity(BackgroundActivity.class, next).setup().get();
        idle();
        background.findViewById(R.id.b1).performClick();
        Bitmap composition = export(background);
        // The expected backdrop colour is read from pixel (0,0) of the bg1 drawable itself.
        int bg1 = BitmapFactory.decodeResource(background.getResources(), R.drawable.bg1).getPixel(0, 0);
        // The feathered middle is still fully red.
        assertBehindCutOut(composition, bg1);
    }

    @Test
    public void galleryPictureAndPickedColourGoBehindTheCutOut() throws Exception {
        BackgroundActivity gallery = startBackground();
        Bitmap picked = Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.MAGENTA);
        // The PNG is written to the cache dir so that its file Uri can be returned as the gallery
        // result.
        File file = new File(gallery.getCacheDir(), "backdrop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        gallery.findViewById(R.id.gal1).performClick();
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        // Answers the pending pick request with RESULT_OK and the file's Uri, as a gallery app
        // would.
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertBehindCutOut(export(gallery), Color.MAGENTA);

        // export left the composition in AppStorage.bitmap, so the cut-out is put back before the
        // colour case.
        AppStorage.bitmap = cutOut;
        BackgroundActivity colour = startBackground();
        colour.findViewById(R.id.colorback).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker's content: the preview, then rows of swatches; the second is orange (hue 30).
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((ViewGroup) content.getChildAt(1)).getChildAt(1).performClick();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertBehindCutOut(export(colour), 0xFFFF8000);
    }
}
