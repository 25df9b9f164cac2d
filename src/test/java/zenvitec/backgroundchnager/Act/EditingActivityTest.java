/*
 * Drives the editing screen under Robolectric: setUp hands it a 200x150 grey picture through
 * AppStorage.bitmap, and the tests open the text dialog, type, style and place text layers, and
 * save. click and press act on activity.textDialog and then drain the main looper, so posted work
 * has run before anything is asserted. The main test tells the two layers apart by counting the
 * saved pixels by colour, above and below a line near the frame's middle. tearDown clears the
 * static bitmap, the image path and EditingActivity.lastBitmap so that no state leaks into the
 * next test.
 */
package zenvitec.backgroundchnager.Act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import core.app.data.store.AppStorage;
import zenvitec.backgroundchnager.R;

@RunWith(RobolectricTestRunner.class)
public class EditingActivityTest {
    /**
     * Exact background colour; after saving, more than half of all pixels must still be exactly
     * this value.
     */
    private static final int GREY = 0xFF808080;
    private EditingActivity activity;

    @Before
    public void setUp() {
        Bitmap picture = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        picture.eraseColor(GREY);
        AppStorage.bitmap = picture;
        activity = Robolectric.buildActivity(EditingActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppStorage.bitmap = null;
        AppStorage.imagePath = null;
        EditingActivity.lastBitmap = null;
    }

    private void click(int id) {
        activity.textDialog.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void addText(String text) {
        ((EditText) activity.textDialog.findViewById(R.id.textInput)).setText(text);
        click(R.id.textDoneButton);
    }

    /** Depth-first list of the picker's swatches: plain clickable views. */
    private static void swatches(View view, List<View> out) {
        // Comparing the class exactly skips subclasses such as text views and buttons, so only
        // bare views with click listeners count, and the depth-first walk keeps their order
        // stable.
        if (view.getClass() == View.class && view.hasOnClickListeners()) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                swatches(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // One pointer at (x, y) in the view's own coordinates, with no modifier state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void styledTextLayersAreSavedAndShared() {
        activity.findViewById(R.id.toolText).performClick();
        assertTrue(activity.textDialog.isShowing());

        // First text, coloured through the picker (swatch 4 of 12 is pure green), placed and moved up.
        addText("Hi");
        assertEquals(View.GONE, activity.textPanel.getVisibility());
        click(R.id.toolColor);
        click(R.id.pickColor);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> swatches = new ArrayList<>();
        swatches(picker.getWindow().getDecorView(), swatches);
        swatches.get(4).performClick();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The picked colour reaches the text only after the positive button is pressed and the
        // looper has run.
        assertEquals(Color.GREEN, activity.mainText.getCurrentTextColor());
        click(R.id.toolPlace);
        assertFalse(activity.textDialog.isShowing());
        View first = activity.currentImageLayer;
        float cx = activity.editFrame.getWidth() / 2f;
        float cy = activity.editFrame.getHeight() / 2f;
        // Down, move and up at the frame's middle drag the placed layer 50 px up, away from where
        // the second layer will sit.
        touch(first, MotionEvent.ACTION_DOWN, cx, cy);
        touch(first, MotionEvent.ACTION_MOVE, cx, cy - 50);
        touch(first, MotionEvent.ACTION_UP, cx, cy - 50);

        // Second text with a font and the red/yellow pattern, left in the middle.
        activity.findViewById(R.id.toolText).performClick();
        click(R.id.toolText);
        addText("Yo");
        click(R.id.toolFont);
        // Picks list position 1 with no item view; the typeface the activity stores for it must
        // become the text's typeface.
        activity.fontList.performItemClick(null, 1, 1);
        assertEquals(activity.textTypeface, activity.mainText.getTypeface());
        click(R.id.toolPattern);
        activity.patternList.performItemClick(null, 0, 0);
        click(R.id.toolPlace);
        // A new layer object proves that placing twice made two layers instead of replacing the
        // first.
        assertTrue(activity.currentImageLayer != first);

        activity.findViewById(R.id.toolSave).performClick();
        idle();
        File file = new File(AppStorage.imagePath);
        // The saved file must sit directly in the folder that getSaveDir returns.
        assertEquals(EditingActivity.getSaveDir(activity), file.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        int green = 0, red = 0, yellow = 0, grey = 0, control = 0;
        for (int y = 0; y < saved.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                int p = saved.getPixel(x, y);
                int r = Color.red(p), g = Color.green(p), b = Color.blue(p);
                if (p == GREY) grey++;
                if (p == Color.WHITE) control++;
                // Green is counted only above cy - 20, where the first layer was moved, while red
                // and yellow are counted only below it, where the second layer stayed.
                if (g > 200 && r < 60 && b < 60 && y < cy - 20) green++;
                if (r > 200 && g < 90 && b < 90 && y > cy - 20) red++;
                if (r > 200 && g > 200 && b < 100 && y > cy - 20) yellow++;
            }
        }
        // More than 20 pixels of each text colour and over half of the picture still grey show
        // both layers were drawn onto an otherwise intact picture.
        assertTrue(green > 20 && red > 20 && yellow > 20 && grey > saved.getWidth() * saved.getHeight() / 2);
        assertEquals(0, control); // the white of the layer's frame and handle
        assertEquals(ShareActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void press(int keyCode) {
        // A down and an up event make one full key press, sent through the dialog to the focused
        // field.
        activity.textDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.textDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle();
    }

    @Test
    public void keysReachTheTextField_backClosesTheDialog() {
        activity.findViewById(R.id.toolText).performClick();
        idle();
        EditText field = activity.textDialog.findViewById(R.id.textInput);
        field.requestFocus();
        for (int key : new int[] {KeyEvent.KEYCODE_W, KeyEvent.KEYCODE_O, KeyEvent.KEYCODE_X,
                KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_W}) {
            press(key);
        }
        assertTrue(activity.textDialog.isShowing());
        // W, O, X, DEL and W give "wow": DEL removes the x.
        assertEquals("wow", field.getText().toString());
        press(KeyEvent.KEYCODE_BACK);
        assertFalse(activity.textDialog.isShowing());
    }

    @Test
    public void emptyTextIsRefused() {
        activity.findViewById(R.id.toolText).performClick();
        addText("");
        assertEquals("add text first", ShadowToast.getTextOfLatestToast());
        // With empty text the panel stays visible, unlike the first test, where done hides it.
        assertEquals(View.VISIBLE, activity.textPanel.getVisibility());
        click(R.id.toolPlace);
        // Placing with no text shows the string resource's toast, makes no layer and leaves the
        // dialog open.
        assertEquals(activity.getString(R.string.add_text_first_to_continue), ShadowToast.getTextOfLatestToast());
        assertNull(activity.currentImageLayer);
        assertTrue(activity.textDialog.isShowing());
    }
}
