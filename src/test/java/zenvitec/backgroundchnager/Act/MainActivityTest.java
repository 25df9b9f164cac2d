package zenvitec.backgroundchnager.Act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import core.app.data.store.AppStorage;
import zenvitec.backgroundchnager.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void clear() {
        AppStorage.bitmap = null;
    }

    @Test
    public void pickedPictureReachesCropScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.start).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(1, pick.requestCode);

        // The picture is 60x40 and red with one blue pixel at (0,0), so the size and orientation
        // of what arrives can be checked: (0,0) must be blue and the opposite corner (59,39) red.
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        picture.setPixel(0, 0, Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The gallery answers with a content Uri whose stream is the picked file.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), next.getComponent().getClassName());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, next).setup().get();
        // Although 500x500 is requested, the asserts expect the picture's own 60x40 back.
        Bitmap shown = crop.cropImageView.getCroppedImage(500, 500);
        assertEquals(60, shown.getWidth());
        assertEquals(40, shown.getHeight());
        assertEquals(Color.BLUE, shown.getPixel(0, 0));
        assertEquals(Color.RED, shown.getPixel(59, 39));
    }

    @Test
    public void pictureThatCannotBeOpenedOrDecodedStaysOnMainScreen() {
        Bitmap earlier = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        AppStorage.bitmap = earlier;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Uri garbled = Uri.parse("content://media/external/images/media/8");
        shadowOf(main.getContentResolver()).registerInputStream(garbled, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // This file is never written, so opening it fails, while garbled opens but holds three
        // bytes that don't decode as an image.
        Uri missing = Uri.fromFile(new File(main.getCacheDir(), "gone.png"));
        // The missing Uri is tried first, then the garbled one, and each pass clicks start again
        // so every result answers a pick request of its own.
        for (Uri picked : new Uri[]{missing, garbled}) {
            main.findViewById(R.id.start).performClick();
            Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
            // The latest screen asked for is still the gallery: no crop screen follows.
            assertEquals(Intent.ACTION_PICK, shadowOf(main).getNextStartedActivity().getAction());
            assertEquals("Failed!", ShadowToast.getTextOfLatestToast());
            // Clear the toast record so that the second pass can only pass on a toast it caused
            // itself.
            ShadowToast.reset();
        }
        // The same instance, not just an equal one: a failed pick must not replace the stored
        // bitmap.
        assertSame(earlier, AppStorage.bitmap);
    }
}
