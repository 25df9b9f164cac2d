/*
 * Exercises the freehand crop screen on a 100x80 blue bitmap with a red block from (40,30) to
 * (60,50), set as AppStorage.bitmap. drawOutline turns picture coordinates into view touches,
 * taking the picture as fitted and centred in FreeHandCropView, and sends one down, two moves and
 * one up around a rectangle. A finished outline brings up a confirm dialog. Yes must replace
 * AppStorage.bitmap with a cut of the same size, transparent outside the outline and unchanged
 * inside, and open EraseActivity1. No keeps the outline for the Done button, and Reset clears it.
 */
package zenvitec.backgroundchnager.FreeHandCrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import core.app.data.store.AppStorage;
import zenvitec.backgroundchnager.Act.EraseActivity1;
import zenvitec.backgroundchnager.R;

@RunWith(RobolectricTestRunner.class)
public class CropImgActivityTest {
    private static final int W = 100;
    private static final int H = 80;
    private Bitmap picture;

    @Before
    public void setUp() {
        // Blue picture with a red block in the middle, so kept pixels show where they came from.
        picture = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.BLUE);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(40, 30, 60, 50, paint);
        AppStorage.bitmap = picture;
    }

    @After
    public void tearDown() {
        AppStorage.bitmap = null;
    }

    private static CropImgActivity start() {
        CropImgActivity activity = Robolectric.buildActivity(CropImgActivity.class).setup().get();
        // Run the posted layout work so the view has its size before touches are mapped.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Draws, by touch, the outline of the rectangle given in picture pixels (picture fitted, centred). */
    private static void drawOutline(CropImgActivity activity, float l, float t, float r, float b) {
        FreeHandCropView view = activity.cropImageView;
        // The fit scale is the smaller of the two ratios. For a 400x400 view it is min(4, 5) = 4,
        // the picture fills 400x320, dx = 0 and dy = (400 - 320) / 2 = 40.
        float scale = Math.min(view.getWidth() / (float) W, view.getHeight() / (float) H);
        float dx = (view.getWidth() - W * scale) / 2;
        float dy = (view.getHeight() - H * scale) / 2;
        float[][] corners = {{l, t}, {r, t}, {r, b}, {l, b}};
        // The up event is sent at the fourth corner, and no event goes back to the first corner.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP};
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < corners.length; i++) {
            // Every event shares one down time and follows the last by 10 ms, so all of them form
            // a single gesture.
            MotionEvent event = MotionEvent.obtain(down, down + i * 10, actions[i],
                    dx + corners[i][0] * scale, dy + corners[i][1] * scale, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void confirmedOutlineKeepsInsideAndOpensEraseScreen() {
        CropImgActivity activity = start();
        // A zero width would give a scale of 0 and send every touch to (0,0).
        assertTrue(activity.cropImageView.getWidth() > 0);

        // The rectangle from 20 to 80 across and 10 to 70 down encloses the red block and leaves a
        // margin on every side.
        drawOutline(activity, 20, 10, 80, 70);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.crop_yes).performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EraseActivity1.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        Bitmap cut = AppStorage.bitmap;
        // A new bitmap, so the original picture object stays as it was.
        assertNotSame(picture, cut);
        assertEquals(W, cut.getWidth());
        assertEquals(H, cut.getHeight());
        // Outside the outline: transparent; inside: the picture's own pixels.
        assertEquals(0, Color.alpha(cut.getPixel(5, 5)));
        assertEquals(0, Color.alpha(cut.getPixel(90, 40)));
        assertEquals(0, Color.alpha(cut.getPixel(50, 75)));
        // (25,15) and (75,65) are inside near opposite corners and stay blue. (50,40) is inside
        // the red block.
        assertEquals(Color.BLUE, cut.getPixel(25, 15));
        assertEquals(Color.RED, cut.getPixel(50, 40));
        assertEquals(Color.BLUE, cut.getPixel(75, 65));
    }

    @Test
    public void noKeepsOutlineForDone_resetAndTapsOfferNothing() {
        CropImgActivity activity = start();

        // A tap is no outline: no dialog.
        drawTap(activity);
        // A down and an up at one point enclose no area, so no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        drawOutline(activity, 20, 10, 80, 70);
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.crop_no).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(first.isShowing());
        assertFalse(activity.isFinishing());
        // After No the screen is neither finished nor moved on.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The outline stayed, so Done asks again.
        activity.findViewById(R.id.btn_done).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        second.findViewById(R.id.crop_no).performClick();

        // After Reset there is no outline, and Done asks nothing.
        activity.findViewById(R.id.btn_reset).performClick();
        activity.findViewById(R.id.btn_done).performClick();
        // The same dialog is still the latest one and is hidden, so Done after Reset created no
        // new dialog.
        assertSame(second, ShadowDialog.getLatestDialog());
        assertFalse(second.isShowing());
    }

    private static void drawTap(CropImgActivity activity) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events land at view pixel (50,50) with no time between them.
            MotionEvent event = MotionEvent.obtain(now, now, action, 50, 50, 0);
            activity.cropImageView.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
