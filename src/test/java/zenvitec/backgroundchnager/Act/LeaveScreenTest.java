/*
 * Drives six editing screens in Robolectric, each with a small green bitmap in the shared
 * AppStorage.bitmap slot, and presses back twice to check both buttons of the exit dialog. The
 * first press is answered with noexit, which must hide the dialog and leave the activity running.
 * The second press is answered with yesexit, which must finish it. Each assertion carries the
 * screen's simple name, so a failure says which screen broke.
 */
package zenvitec.backgroundchnager.Act;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import core.app.data.store.AppStorage;
import zenvitec.backgroundchnager.R;

@RunWith(RobolectricTestRunner.class)
public class LeaveScreenTest {

    @After
    public void clear() {
        // Reset the static bitmap so that later tests in the same JVM don't start with this test's
        // picture.
        AppStorage.bitmap = null;
    }

    /** On each screen back opens backdialough: No keeps the screen, Yes leaves it. */
    @Test
    public void yesLeavesAndNoKeepsEveryScreen() {
        Class<?>[] screens = {CropActivity.class, EraseActivity1.class, FeatherActivity.class,
                BackgroundActivity.class, EditingActivity.class, ShareActivity.class};
        for (Class<?> screen : screens) {
            // A new bitmap is made for each screen before it is built, so every screen starts with
            // a picture in place whatever the screen before it did to the slot.
            AppStorage.bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            AppStorage.bitmap.eraseColor(Color.GREEN);
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            // Run the main-looper work that setup posted, so the screen is settled before back is
            // pressed.
            shadowOf(Looper.getMainLooper()).idle();

            activity.onBackPressed();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.noexit).performClick();
            assertFalse(screen.getSimpleName(), dialog.isShowing());
            assertFalse(screen.getSimpleName(), activity.isFinishing());

            // Back is pressed a second time because the No answer above closed the first dialog.
            activity.onBackPressed();
            ShadowDialog.getLatestDialog().findViewById(R.id.yesexit).performClick();
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
