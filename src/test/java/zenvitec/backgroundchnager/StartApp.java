/*
 * Walks the app from the splash screen to the album in Robolectric with both local servers
 * running, and saves a screenshot at each screen. The servers' URLs reach the app through the
 * moreapps.url and segment.url system properties. Each screen is built, through open and next,
 * from the intent the previous screen started, so the order of clicks decides which screen comes
 * next. AsyncTask work goes to a real background thread for the autobg step and then runs inline
 * for the rest. The shot counter numbers the files in the order they are taken.
 */
package zenvitec.backgroundchnager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import standin.moreapps.MoreAppsServer;
import standin.segment.SegmentServer;
import zenvitec.backgroundchnager.Act.BackgroundActivity;
import zenvitec.backgroundchnager.Act.CropActivity;
import zenvitec.backgroundchnager.Act.EditingActivity;
import zenvitec.backgroundchnager.Act.EraseActivity1;
import zenvitec.backgroundchnager.Act.FeatherActivity;
import zenvitec.backgroundchnager.Act.MainActivity;
import zenvitec.backgroundchnager.Act.My_Creation_Activity;
import zenvitec.backgroundchnager.Act.ShareActivity;
import zenvitec.backgroundchnager.SplashExit34.activities.Splash2Activity;
import zenvitec.backgroundchnager.SplashExit34.activities.SplashActivity2;
import zenvitec.backgroundchnager.SplashExit34.activities.SplashScreen;

/**
 * The start command (start.sh): runs the app from its launcher in Robolectric, with the stand-in
 * servers on this machine, through every screen, and saves a PNG of each under target/screens/.
 * Not part of the test suite (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private final SegmentServer segmentServer = new SegmentServer();
    /**
     * It is incremented before use, so the first file is numbered 01.
     */
    private int shot;

    @After
    public void stopServers() {
        MoreAppsServer.stop();
        segmentServer.stop();
    }

    @Test
    public void run() throws Exception {
        System.setProperty("moreapps.url", "http://localhost:" + MoreAppsServer.start(0) + "/");
        System.setProperty("segment.url", "http://localhost:" + segmentServer.start(0) + "/segment");

        Activity splash = open(SplashScreen.class, null);
        // Four seconds of fake time let the splash screen's delayed hand-off run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        SplashActivity2 more = (SplashActivity2) open(SplashActivity2.class, next(splash));
        ListView apps = more.findViewById(R.id.app_list);
        // Waits up to about 5 s of real time for the app list, idling each round so the network
        // callback is delivered.
        for (int i = 0; i < 100 && apps.getAdapter().getCount() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        save(more);
        more.findViewById(R.id.btn_start).performClick();
        Activity home = open(Splash2Activity.class, next(more));
        home.findViewById(R.id.btn_start).performClick();
        Activity main = open(MainActivity.class, next(home));

        // The gallery hands back a photo: a red figure on a plain green ground.
        main.findViewById(R.id.start).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // A 400x500 green photo with a red oval spanning 120 to 280 across and 80 to 460 down.
        Bitmap photo = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 160, 60));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(200, 40, 40));
        new Canvas(photo).drawOval(120, 80, 280, 460, paint);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/external/images/media/1");
        shadowOf(main.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        Activity crop = open(CropActivity.class, next(main));
        // Picks crop34 and then saves. The autobg button on the dialog that follows starts the
        // background step.
        crop.findViewById(R.id.crop34).performClick();
        crop.findViewById(R.id.btn_save).performClick();
        save(crop);
        // One real thread takes the AsyncTask work of the autobg step. shutdown and
        // awaitTermination then wait up to 30 s for it, and idle delivers its result on the main
        // looper.
        ExecutorService background = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(background);
        ShadowDialog.getLatestDialog().findViewById(R.id.autobg).performClick();
        background.shutdown();
        background.awaitTermination(30, TimeUnit.SECONDS);
        idle();

        Activity erase = open(EraseActivity1.class, next(crop));
        erase.findViewById(R.id.iv_done).performClick();
        Activity feather = open(FeatherActivity.class, next(erase));
        feather.findViewById(R.id.menu_done).performClick();
        Activity backdrop = open(BackgroundActivity.class, next(feather));
        backdrop.findViewById(R.id.b3).performClick();
        // From here on AsyncTasks run inline on the calling thread, so the finaldone work is done
        // before idle runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        backdrop.findViewById(R.id.finaldone).performClick();
        idle();
        Activity editing = open(EditingActivity.class, next(backdrop));
        editing.findViewById(R.id.toolSave).performClick();
        idle();
        Activity share = open(ShareActivity.class, next(editing));
        // Four seconds covers the share screen's 3 s rate delay before the shot is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        save(share);
        share.findViewById(R.id.album_btn).performClick();
        open(My_Creation_Activity.class, next(share));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    private Activity open(Class<? extends Activity> screen, Intent intent) throws Exception {
        // With a null intent (the launcher screen) the check passes trivially. Otherwise the
        // intent must target the expected class.
        assertEquals(screen.getName(), intent == null ? screen.getName() : intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        save(activity);
        return activity;
    }

    /** Draws the screen as shown, dialogs left out, into target/screens/NN-Name.png. */
    private void save(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Math.max(1, …) is there because createBitmap rejects a zero width or height, which a
        // decor that has not been laid out would give.
        Bitmap screen = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        File dir = new File("target/screens");
        dir.mkdirs();
        // %02d pads the counter, so shot 3 of ShareActivity becomes 03-ShareActivity.png and the
        // files sort in the order taken.
        String name = String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
