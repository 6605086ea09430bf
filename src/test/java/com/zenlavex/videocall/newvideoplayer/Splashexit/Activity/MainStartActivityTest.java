/*
 * Tests the screen reached from the start page: its link buttons, sharing, the cross-promotion
 * area fed by StartActivity's static app lists, and a native ad delivered through AdQueue. click
 * presses a view and returns the activity it started, or null. The promotion area shows a banner
 * until StartActivity has fetched apps. After that it shows one of those apps, and its install
 * button opens the matching link.
 */
package com.zenlavex.videocall.newvideoplayer.Splashexit.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdQueue;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;
import com.zenlavex.videocall.newvideoplayer.LauncherActivity;
import com.zenlavex.videocall.newvideoplayer.R;

import config.AppLinks;

import java.io.File;
import java.nio.file.Files;

import utils.PrefHelper;

import moreapps.MoreAppsServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MainStartActivityTest extends ServerTestBase {
    /**
     * Holds the one-app list served in the last step of the cross-promotion test; JUnit deletes
     * the folder afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    MainStartActivity main() {
        return Robolectric.buildActivity(MainStartActivity.class).setup().get();
    }

    Intent click(MainStartActivity a, int id) {
        a.findViewById(id).performClick();
        return next(a);
    }

    @Test
    public void linksOpenTheirScreens() {
        MainStartActivity a = main();
        // Rate targets this app's own store page, built from its package name.
        assertEquals("market://details?id=" + a.getPackageName(), click(a, R.id.rate).getDataString());
        assertEquals(WebActivity.class.getName(), click(a, R.id.privacy).getComponent().getClassName());
        // More opens whatever AppLinks.acLink holds at click time; ServerTestBase restores the
        // value after the test.
        AppLinks.acLink = "market://search?q=pub:Example";
        assertEquals(AppLinks.acLink, click(a, R.id.more).getDataString());
        // The game button binds its view intent to one browser package through setPackage.
        Intent game = click(a, R.id.iv_game);
        assertEquals("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", game.getDataString());
        assertEquals("com.android.chrome", game.getPackage());
        assertEquals("https://250.win.qureka.com", click(a, R.id.gif_quiz).getDataString());
        assertEquals(LauncherActivity.class.getName(), click(a, R.id.start).getComponent().getClassName());
    }

    @Test
    public void moreAndPrivacyOpenWithNoListFetched() {
        MainStartActivity a = main();
        // With no list fetched, acLink and privacyLink are still empty, so both targets are empty
        // strings.
        assertEquals("", click(a, R.id.more).getDataString());
        // The privacy intent is fed into a real WebActivity to see which URL its WebView loads.
        WebActivity w = Robolectric.buildActivity(WebActivity.class, click(a, R.id.privacy)).setup().get();
        assertEquals("", shadowOf(w.webView).getLastLoadedUrl());
    }

    @Test
    public void rateOfflineAsksForConnection() {
        offline();
        MainStartActivity a = main();
        // Offline, rate starts nothing and shows a toast instead.
        assertNull(click(a, R.id.rate));
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsBannerThroughFileProvider() {
        MainStartActivity a = main();
        // The share click starts a chooser, and the real send intent travels in EXTRA_INTENT. Its
        // stream uri has the package name plus .provider as authority and points at banner.jpg,
        // written to the external cache.
        Intent send = click(a, R.id.share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(a.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(new File(a.getExternalCacheDir(), "banner.jpg").length() > 0);
    }

    @Test
    public void crossPromotionShowsServedAppOrBanner() throws Exception {
        MainStartActivity a = main();
        assertEquals(View.VISIBLE, a.bannerLayout.getVisibility());
        assertEquals(View.GONE, a.adLayout.getVisibility());
        // Building StartActivity fills its static appNames and appLinks from the server; a new
        // MainStartActivity then reads them.
        Robolectric.buildActivity(StartActivity.class).setup();
        waitFor(() -> !StartActivity.appNames.isEmpty());
        a = main();
        assertEquals(View.GONE, a.bannerLayout.getVisibility());
        assertEquals(View.VISIBLE, a.adLayout.getVisibility());
        String name = ((TextView) a.findViewById(R.id.ad_appname)).getText().toString();
        assertTrue(StartActivity.appNames.contains(name));
        a.findViewById(R.id.ad_call_to_install).performClick();
        // The install link is taken from appLinks at the index of the shown name, so the two lists
        // must stay parallel.
        assertEquals(StartActivity.appLinks.get(StartActivity.appNames.indexOf(name)), next(a).getDataString());

        server.stop();
        File one = tmp.newFolder();
        Files.write(new File(one, "main.json").toPath(), ("{\"data\": [{\"application_name\": \"Only App\", "
                + "\"application_link\": \"market://details?id=com.example.only\", \"icon\": \"icon.png\", \"banner\": \"banner.png\"}]}").getBytes());
        // A second server with a one-app list replaces the first, and clearing splash1_json makes
        // StartActivity fetch again instead of reusing its cache.
        server = new MoreAppsServer(0, one);
        StartActivity.baseUrl = server.serviceUrl();
        PrefHelper.getInstance(a).putString("splash1_json", "");
        Robolectric.buildActivity(StartActivity.class).setup();
        waitFor(() -> StartActivity.appNames.size() == 1);
        // Five openings must all pick the only app, so the selection never leaves a one-item list.
        for (int i = 0; i < 5; i++) {
            assertEquals("Only App", ((TextView) main().findViewById(R.id.ad_appname)).getText().toString());
        }
    }

    @Test
    public void deliveredNativeAdFillsItsContainer() {
        UnifiedNativeAdImpl ad = new UnifiedNativeAdImpl();
        ad.headline = "Ad headline";
        // The queued ad is handed to the next native ad load; idling the main looper lets that
        // delivery reach the container.
        AdQueue.queueNative(ad);
        MainStartActivity a = main();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, a.nativeAdContainer.getVisibility());
        assertEquals("Ad headline", ((TextView) a.nativeAdContainer.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void webActivityShowsPrivacyLink() {
        // Built without an intent, WebActivity loads AppLinks.privacyLink.
        AppLinks.privacyLink = "https://www.example.com/privacy.html";
        WebActivity w = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals(AppLinks.privacyLink, shadowOf(w.webView).getLastLoadedUrl());
    }
}
