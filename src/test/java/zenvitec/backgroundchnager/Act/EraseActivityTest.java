package zenvitec.backgroundchnager.Act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import core.app.data.store.AppStorage;
import zenvitec.backgroundchnager.R;

@RunWith(RobolectricTestRunner.class)
public class EraseActivityTest {
    private static final int GREEN = 0xFF00A000;
    private EraseActivity1 activity;
    private View touchArea;
    // The picture's side and place on screen once the screen fitted it in.
    private int side;
    private int left;
    private int top;

    /** Opens the erase screen on a 100x100 picture: green left half, blue right half. */
    @Before
    public void start() {
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(GREEN);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(picture).drawRect(50, 0, 100, 100, blue);
        AppStorage.bitmap = picture;
        activity = Robolectric.buildActivity(EraseActivity1.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        touchArea = activity.findViewById(R.id.main_rel_parent);
        int width = activity.eraseView.getWidth();
        int height = activity.eraseView.getHeight();
        side = Math.min(width, height);
        left = (width - side) / 2;
        top = (height - side) / 2;
        assertTrue(side > 200);
    }

    @After
    public void clear() {
        AppStorage.bitmap = null;
    }

    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        touchArea.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A one-finger stroke through picture points (x, y); the finger is held 200 px (the offset) lower. */
    private void stroke(float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(action, left + xy[i] * side, top + xy[i + 1] * side + 200);
        }
        touch(MotionEvent.ACTION_UP, left + xy[xy.length - 2] * side, top + xy[xy.length - 1] * side + 200);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Undo and redo run on a thread behind a progress dialog; waits until it closes. */
    private void clickAndWait(int id) throws InterruptedException {
        click(id);
        Dialog progress = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 250 && progress.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
    }

    /** Done hands the erased picture to the feather screen; returns that picture. */
    private Bitmap done() {
        click(R.id.iv_done);
        assertEquals(FeatherActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(side, AppStorage.bitmap.getWidth());
        return AppStorage.bitmap;
    }

    private int alphaAt(Bitmap bitmap, float x, float y) {
        return Color.alpha(bitmap.getPixel((int) (x * side), (int) (y * side)));
    }

    @Test
    public void manualRestoreAndAutoEraseReachTheFeatherScreen() {
        // A tap with zoom, the starting tool, erases nothing.
        stroke(0.3f, 0.5f);
        click(R.id.iv_Manual);
        stroke(0.1f, 0.2f, 0.2f, 0.2f, 0.3f, 0.2f);
        click(R.id.iv_Restore);
        stroke(0.1f, 0.2f);
        click(R.id.iv_Auto);
        stroke(0.75f, 0.3f);

        Bitmap result = done();
        assertEquals(0, alphaAt(result, 0.2f, 0.2f));
        assertEquals(0, alphaAt(result, 0.3f, 0.2f));
        // The brush sat above the finger, so the pixels under the finger stay.
        assertEquals(GREEN, result.getPixel((int) (0.2f * side), (int) (0.2f * side) + 200));
        assertEquals(GREEN, result.getPixel((int) (0.1f * side), (int) (0.2f * side)));
        assertEquals(GREEN, result.getPixel((int) (0.3f * side), (int) (0.5f * side)));
        // Auto erase took every blue pixel and left the green.
        assertEquals(0, alphaAt(result, 0.6f, 0.9f));
        assertEquals(0, alphaAt(result, 0.95f, 0.05f));
        assertEquals(GREEN, result.getPixel((int) (0.4f * side), (int) (0.9f * side)));
    }

    @Test
    public void undoStepsBackRedoForwardAndZoomKeepsTheBrushOnItsPixel() throws Exception {
        click(R.id.iv_Manual);
        stroke(0.2f, 0.2f);
        click(R.id.iv_Auto);
        stroke(0.75f, 0.3f);
        clickAndWait(R.id.iv_undo);
        clickAndWait(R.id.iv_undo);
        clickAndWait(R.id.iv_redo);

        // Two fingers spread symmetrically about the middle zoom the picture to twice its size.
        click(R.id.iv_Zoom);
        float cx = touchArea.getWidth() / 2f;
        float cy = touchArea.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, cx - 20, cy);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 20, cy, cx + 20, cy);
        touch(MotionEvent.ACTION_MOVE, cx - 40, cy, cx + 40, cy);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 40, cy, cx + 40, cy);
        touch(MotionEvent.ACTION_UP, cx - 40, cy);
        View zoomed = activity.findViewById(R.id.main_rel);
        assertEquals(2f, zoomed.getScaleX(), 0.01f);
        // With no offset, a tap 60 px right of the middle on screen is 30 picture pixels right of it.
        click(R.id.iv_Manual);
        ((SeekBar) activity.findViewById(R.id.offset_seekbar)).setProgress(300);
        touch(MotionEvent.ACTION_DOWN, cx + 60, cy);
        touch(MotionEvent.ACTION_UP, cx + 60, cy);

        Bitmap result = done();
        assertEquals(0, alphaAt(result, 0.2f, 0.2f));
        assertEquals(Color.BLUE, result.getPixel((int) (0.75f * side), (int) (0.3f * side)));
        assertEquals(0, Color.alpha(result.getPixel(side / 2 + 10, side / 2)));
        assertEquals(Color.BLUE, result.getPixel(side / 2 + 75, side / 2));
    }
}
