/*
 * Tests ShareActivity and the album screen against real files in the folder that
 * EditingActivity.getSaveDir names. setUp stores a 40x30 green bitmap in AppStorage, writes it
 * there as saved.png with a fixed modified time and puts its path in AppStorage.imagePath, which
 * the share buttons send on. The rate-dialog tests work through the AppStorage preferences
 * "dialog_count" and "isRated" and the static flags remindLater and rateEnabled. tearDown puts
 * those flags back to false and true so they don't carry into other tests.
 */
package zenvitec.backgroundchnager.Act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import core.app.data.store.AppStorage;
import zenvitec.backgroundchnager.R;

@RunWith(RobolectricTestRunner.class)
public class ShareAlbumTest {
    private Application app;
    private File saveDir;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps its roots in a static cache, which would hold an earlier test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The folder is created here because files are written into it before any activity runs.
        saveDir = EditingActivity.getSaveDir(app);
        saveDir.mkdirs();
        AppStorage.bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        AppStorage.bitmap.eraseColor(Color.GREEN);
        // The modified time is 1,000,000 ms. The album test adds a file at 3,000,000 ms, so which
        // file is newer is fixed rather than left to the clock.
        AppStorage.imagePath = savePng("saved.png", 1_000_000L).getPath();
    }

    @After
    public void tearDown() {
        AppStorage.bitmap = null;
        AppStorage.imagePath = null;
        AppStorage.remindLater = false;
        AppStorage.rateEnabled = true;
    }

    /**
     * Writes whatever AppStorage.bitmap holds at the time, so callers recolour it first to tell
     * the files apart.
     */
    private File savePng(String name, long modified) throws IOException {
        File file = new File(saveDir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            AppStorage.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * setup runs create, start and resume. The rate dialog is not up yet, because it is shown only
     * after a delay.
     */
    private static ShareActivity start() {
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    @Test
    public void shareMoreCarriesSavedFile_whatsappMissingToasts() {
        ShareActivity activity = start();

        activity.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The saved file leaves the app as a content Uri under the app's own FileProvider
        // authority, not as a file path.
        assertEquals("zenvitec.backgroundchnager.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/saved.png"));

        // No activity answers for com.whatsapp once Robolectric checks that one exists.
        shadowOf(app).checkActivities(true);
        activity.findViewById(R.id.iv_whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
    }

    /** Shows the rate dialog the way the screen does: 3 s after start. */
    private Dialog rateDialog(ShareActivity activity) {
        // No dialog may appear before the delay has passed.
        assertNull(ShadowDialog.getLatestDialog());
        // Moves the paused main looper 3 s forward in fake time, which runs the delayed show.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateDialogButtonsStoreTheirValues() {
        ShareActivity activity = start();
        rateDialog(activity).findViewById(R.id.rate).performClick();
        // After Rate the count must read 2 and isRated must be true, and the store page must open
        // with ACTION_VIEW on AppStorage.playStoreUrl.
        assertEquals(2, AppStorage.getInt(app, "dialog_count"));
        assertTrue(AppStorage.getBoolean(app, "isRated"));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(AppStorage.playStoreUrl, store.getDataString());

        // Once rated the count steps on at start; "later" and "no thanks" put it back to 1, unrated.
        for (int button : new int[] {R.id.remindlater, R.id.nothanks}) {
            AppStorage.putInt(app, "dialog_count", 1);
            AppStorage.putBoolean(app, "isRated", true);
            AppStorage.remindLater = false;
            // Clearing the dialog record lets rateDialog's opening null check hold for the new
            // screen.
            ShadowDialog.reset();
            ShareActivity again = start();
            assertEquals(2, AppStorage.getInt(app, "dialog_count"));
            Dialog dialog = rateDialog(again);
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(1, AppStorage.getInt(app, "dialog_count"));
            assertFalse(AppStorage.getBoolean(app, "isRated"));
            // Only "later" sets remindLater. "No thanks" must leave it false.
            assertEquals(button == R.id.remindlater, AppStorage.remindLater);
        }
    }

    @Test
    public void noRateDialogUnlessCountIsOneAndRatingEnabled() {
        // A count of 3 is not 1, so no dialog appears even after 5 s, which is well past the 3 s
        // delay.
        AppStorage.putInt(app, "dialog_count", 3);
        start();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());

        AppStorage.putInt(app, "dialog_count", 1);
        // The count is 1 but rating is switched off, so there is still no dialog.
        AppStorage.rateEnabled = false;
        start();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void albumListsSavedPicturesNewestFirst_backLeaves() throws IOException {
        // The picture saved in setUp is the older one; names sort the other way round.
        File older = new File(AppStorage.imagePath);
        AppStorage.bitmap.eraseColor(Color.BLUE);
        // Its modified time is 3,000,000 ms against 1,000,000 for saved.png, so the asserted order
        // can only come from the file times.
        File newer = savePng("z_newest.png", 3_000_000L);

        ShareActivity share = start();
        share.findViewById(R.id.album_btn).performClick();
        // Going to the album finishes the share screen.
        assertTrue(share.isFinishing());
        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(My_Creation_Activity.class.getName(), next.getComponent().getClassName());

        // The album is built from the intent the share screen started, so whatever that intent
        // carries reaches it.
        My_Creation_Activity album = Robolectric.buildActivity(My_Creation_Activity.class, next).setup().get();
        GridView grid = album.findViewById(R.id.creation_grid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer, grid.getAdapter().getItem(0));
        assertEquals(older, grid.getAdapter().getItem(1));
        // Side by side, each one column wide, each showing its own picture.
        ImageView first = (ImageView) grid.getChildAt(0), second = (ImageView) grid.getChildAt(1);
        // Each item view must be as wide as one grid column.
        assertEquals(grid.getColumnWidth(), first.getWidth());
        assertTrue(first.getRight() <= second.getLeft());
        assertEquals(Color.BLUE, ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(0, 0));
        assertEquals(Color.GREEN, ((BitmapDrawable) second.getDrawable()).getBitmap().getPixel(0, 0));

        album.findViewById(R.id.creation_back).performClick();
        assertTrue(album.isFinishing());
    }
}
