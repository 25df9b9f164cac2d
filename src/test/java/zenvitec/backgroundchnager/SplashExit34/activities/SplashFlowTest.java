/*
 * Tests the splash, more-apps, home, exit and privacy screens with the moreapps.url system
 * property pointing at a local MoreAppsServer. Before each test a server is started on a free port
 * and stopped at once, so the property names a port where nothing listens unless a test starts a
 * server again. The first test checks that a fetched list reaches the screens and stays after the
 * server is gone. The second follows the start and back buttons through to BackActivity's exit
 * dialog. The third checks the privacy page and the URL handling in WebActivity.
 */
package zenvitec.backgroundchnager.SplashExit34.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import lib.moreapps.splash.model.AppItem;
import standin.moreapps.MoreAppsServer;
import zenvitec.backgroundchnager.Act.MainActivity;
import zenvitec.backgroundchnager.R;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    private int closedPort;

    @Before
    public void pointAtClosedPort() throws Exception {
        // Port 0 lets the system choose a free port. The number is kept because the privacy test
        // expects it in the page URL.
        closedPort = MoreAppsServer.start(0);
        MoreAppsServer.stop();
        System.setProperty("moreapps.url", "http://localhost:" + closedPort + "/");
    }

    @After
    public void clearUrl() {
        System.clearProperty("moreapps.url");
    }

    @Test
    public void launchShowsServerAppsAndKeepsThemWhenServerIsDown() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Idle just past SplashScreen.CHECK_DELAY_MS so the delayed check has run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.CHECK_DELAY_MS + 100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The ad-failure re-check finds waitingForAd cleared and opens nothing more.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A new server on a new port serves the list. It is stopped in finally so that a failed
        // wait does not leave it running.
        int port = MoreAppsServer.start(0);
        System.setProperty("moreapps.url", "http://localhost:" + port + "/");
        SplashActivity2 more;
        try {
            more = Robolectric.buildActivity(SplashActivity2.class, next).setup().get();
            waitForCount(more.appListView, 3);
        } finally {
            MoreAppsServer.stop();
        }
        assertEquals(3, more.appListView.getAdapter().getCount());
        assertEquals("Quiet Notes", ((AppItem) more.appListView.getAdapter().getItem(1)).getName());
        // Clicking item 1 must open its store link with ACTION_VIEW.
        more.appListView.performItemClick(null, 1, 1);
        Intent view = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.example.quietnotes", view.getDataString());

        // Server down (its port now closed): the list kept from the run above shows, and stays.
        SplashActivity2 offline = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        // The request to the closed port runs off the main thread, so the sleep gives it time to
        // fail before idling runs its callback.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals(3, offline.appListView.getAdapter().getCount());
        BackActivity back = Robolectric.buildActivity(BackActivity.class).setup().get();
        // BackActivity's list shows the same three kept apps.
        assertEquals(3, ((ListView) back.findViewById(R.id.app_list)).getAdapter().getCount());
    }

    @Test
    public void startLeadsOnAndBackLeadsToExitScreen() {
        SplashActivity2 more = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        more.findViewById(R.id.btn_start).performClick();
        Intent toHome = assertStarted(more, Splash2Activity.class);
        assertTrue(more.isFinishing());

        Splash2Activity home = Robolectric.buildActivity(Splash2Activity.class, toHome).setup().get();
        home.findViewById(R.id.btn_start).performClick();
        assertStarted(home, MainActivity.class);

        home.onBackPressed();
        Dialog first = ShadowDialog.getLatestDialog();
        // A second back press while the first dialog is up must not create a new one.
        home.onBackPressed();
        assertSame(first, ShadowDialog.getLatestDialog());
        first.dismiss();
        // Three seconds of fake time pass after the dismiss. The next back press then brings up a
        // different AlertDialog, whose positive button leads to BackActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(first, ask);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent toBack = assertStarted(home, BackActivity.class);
        assertTrue(home.isFinishing());

        BackActivity back = Robolectric.buildActivity(BackActivity.class, toBack).setup().get();
        // BackActivity shows exitDialog when it starts. Its btn_start returns to the home screen,
        // and btn_exit, once the dialog is shown again, finishes the activity.
        assertTrue(back.exitDialog.isShowing());
        assertNotNull(back.exitDialog.findViewById(R.id.fl_adplaceholder));
        back.exitDialog.findViewById(R.id.btn_start).performClick();
        assertStarted(back, Splash2Activity.class);
        back.exitDialog.show();
        back.exitDialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void privacyPageOpensInWebViewAndOtherSchemesGoToTheirHandler() {
        SplashActivity2 more = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        more.findViewById(R.id.privacy_policy).performClick();
        Intent toWeb = assertStarted(more, WebActivity.class);

        WebActivity web = Robolectric.buildActivity(WebActivity.class, toWeb).setup().get();
        WebView webView = web.findViewById(R.id.webview);
        // The page URL is moreapps.url, here the closed port, followed by privacy_policy.html.
        assertEquals("http://localhost:" + closedPort + "/privacy_policy.html",
                shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // true means the client handled the URL itself by starting ACTION_VIEW. For https it
        // returns false, which leaves loading to the WebView and starts nothing.
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=com.example.app"));
        Intent view = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.example.app", view.getDataString());
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://apps.example.com/page"));
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    private static Intent assertStarted(Activity from, Class<?> target) {
        // Taking the next started intent consumes it, so each call checks a different start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lets RequestHelper's thread answer and runs its callback on the main looper. */
    private static void waitForCount(ListView list, int count) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about 5 s in all. A timeout does not fail here; the caller's
        // count assertion reports it.
        for (int i = 0; i < 100 && list.getAdapter().getCount() != count; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }
}
