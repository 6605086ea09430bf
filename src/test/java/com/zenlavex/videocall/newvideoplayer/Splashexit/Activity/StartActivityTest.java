/*
 * Tests StartActivity against the served app list. start() builds the screen and waits until its
 * grid has an adapter. The screen caches the JSON under splash1_json and the fetch time under
 * time_of_get_app_splash. It copies names, links and icon URLs into static lists and sets
 * AppLinks.acLink and privacyLink from the reply. Further tests cover the cache age, a one-time
 * launch report, and the start and back buttons.
 */
package com.zenlavex.videocall.newvideoplayer.Splashexit.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavex.videocall.newvideoplayer.R;

import config.AppLinks;
import utils.PrefHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class StartActivityTest extends ServerTestBase {

    StartActivity start() throws Exception {
        final StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> a.moreAppsGrid.getAdapter() != null);
        return a;
    }

    @Test
    public void showsServedAppsAndOpensTappedLink() throws Exception {
        StartActivity a = start();
        GridView grid = a.moreAppsGrid;
        // The main list served here holds ten apps, and each icon URL is the server's image URL
        // plus the served file name.
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals("App One", ((TextView) grid.getChildAt(0).findViewById(R.id.tvAppName)).getText());
        assertEquals(server.imagesUrl() + "icon.png", StartActivity.iconUrls.get(0));
        final ImageView icon = (ImageView) grid.getChildAt(0).findViewById(R.id.ivAppIcon);
        // Icons load asynchronously, so the test waits for the drawable to appear.
        waitFor(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());
        assertEquals("market://search?q=pub:Example+Publisher", AppLinks.acLink);
        assertEquals("https://www.example.com/privacy.html", AppLinks.privacyLink);
        // Tapping position 2 opens the third app's store link as an ACTION_VIEW intent.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent i = next(a);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=com.example.moreapps.three", i.getDataString());
    }

    @Test
    public void fetchesAgainOnlyAfterSixHours() throws Exception {
        StartActivity a = start();
        PrefHelper prefs = PrefHelper.getInstance(a);
        String cached = "{\"data\":[{\"application_name\":\"Cached\",\"application_link\":\"x\",\"icon\":\"i\",\"banner\":\"b\"}]}";
        prefs.putString("splash1_json", cached);
        // Fetch times are stored as text in this format, which lets the test backdate them.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // A fetch 5 h ago is within six hours, so the screen shows the cached one-item list
        // without asking the server.
        prefs.putString("time_of_get_app_splash", df.format(new Date(System.currentTimeMillis() - 5 * 3600 * 1000L)));
        assertEquals(1, start().moreAppsGrid.getAdapter().getCount());
        // At 7 h the cache is stale, and a new fetch brings back all ten apps.
        prefs.putString("time_of_get_app_splash", df.format(new Date(System.currentTimeMillis() - 7 * 3600 * 1000L)));
        final StartActivity b = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitFor(() -> b.moreAppsGrid.getAdapter() != null && b.moreAppsGrid.getAdapter().getCount() == 10);
        assertEquals(10, b.moreAppsGrid.getAdapter().getCount());
    }

    @Test
    public void emptyServedListIsFetchedOnce() throws Exception {
        // An empty reply must not lead to repeated requests; exactly one is made.
        assertEquals(1, requestsForEmptyList(StartActivity.class, "splash1_json"));
    }

    @Test
    public void firstLaunchReportsOnce() throws Exception {
        start();
        // The report is a form body with the app name and package. A second launch must not send
        // another, checked after 300 ms.
        waitFor(() -> server.reports.size() > 0);
        assertEquals("application_name=Video+Player&package_name=com.zenlavex.videocall.newvideoplayer", server.reports.get(0));
        start();
        Thread.sleep(300);
        assertEquals(1, server.reports.size());
    }

    @Test
    public void startButtonOpensMainStart() throws Exception {
        StartActivity a = start();
        a.findViewById(R.id.t_start).performClick();
        assertEquals(MainStartActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void backOpensExitScreen() throws Exception {
        StartActivity a = start();
        a.onBackPressed();
        assertEquals(BackActivity.class.getName(), next(a).getComponent().getClassName());
        // Back opens the exit screen and finishes this one.
        assertTrue(a.isFinishing());
    }

    @Test
    public void offlineWithoutExitListBackTwiceExits() throws Exception {
        StartActivity a = start();
        offline();
        // Offline, back shows a toast instead of opening the exit screen, and the first press does
        // not exit.
        a.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // After 2 s the earlier press no longer counts, so the next press only warns again. A
        // press right after that kills the process without finishing the activity.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        a.onBackPressed();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        a.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(a.isFinishing());
    }
}
