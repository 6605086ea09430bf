/*
 * Shared Robolectric base for the splash and exit screen tests. Before each test it starts a
 * MoreAppsServer over the files in stubs/moreapps and points the static base and image URLs of
 * StartActivity and BackActivity at it. It also empties StartActivity's static app lists and saves
 * the two AppLinks values the screens overwrite. After each test it stops the server and puts
 * those values back. Helpers wait on background work, cut the network and read the next started
 * activity.
 */
package com.zenlavex.videocall.newvideoplayer.Splashexit.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import config.AppLinks;
import utils.PrefHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import moreapps.MoreAppsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the more-apps stand-in server and points both screens at it; the fetched links are undone after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    MoreAppsServer server;
    /**
     * Copies taken before each test so stopServer can restore them.
     */
    String acLink, privacyLink;

    @Before
    public void startServer() throws Exception {
        server = new MoreAppsServer(0, new File("stubs/moreapps"));
        StartActivity.baseUrl = BackActivity.baseUrl = server.serviceUrl();
        StartActivity.imagesUrl = BackActivity.imagesUrl = server.imagesUrl();
        // These lists are static, so entries from an earlier test would otherwise still be
        // present.
        StartActivity.appLinks.clear();
        StartActivity.appNames.clear();
        StartActivity.iconUrls.clear();
        StartActivity.bannerUrls.clear();
        acLink = AppLinks.acLink;
        privacyLink = AppLinks.privacyLink;
    }

    @After
    public void stopServer() {
        server.stop();
        AppLinks.acLink = acLink;
        AppLinks.privacyLink = privacyLink;
    }

    /** Serves an empty list, opens the screen until its answer is stored under key, and counts the requests. */
    int requestsForEmptyList(Class<? extends Activity> screen, String key) throws Exception {
        server.stop();
        File dir = Files.createTempDirectory("moreapps").toFile();
        // Both main.json and exit.json are emptied so either screen can be tested, and the new
        // server's URL is given to both screens.
        for (String name : new String[] {"main.json", "exit.json"}) {
            Files.write(new File(dir, name).toPath(), "{\"data\": []}".getBytes());
        }
        server = new MoreAppsServer(0, dir);
        StartActivity.baseUrl = BackActivity.baseUrl = server.serviceUrl();
        // Building the screen is what triggers the fetch; PrefHelper is reached through that
        // screen.
        PrefHelper prefs = PrefHelper.getInstance(Robolectric.buildActivity(screen).setup().get());
        waitFor(() -> !prefs.getString(key).isEmpty());
        // Waits 300 ms after the answer is stored so any further request would still be counted.
        Thread.sleep(300);
        return server.served.size();
    }

    /** Volley and the launch report answer on other threads: idle the main looper until done. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls up to 200 times with 25 ms sleeps, about 5 s. On timeout it returns quietly and
        // the caller's own assertion fails instead.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    static void offline() {
        Context c = RuntimeEnvironment.getApplication();
        // A null active network makes connectivity checks report offline.
        shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
