/*
 * Drives the app's ad classes under Robolectric, with AdQueue deciding what each ad request
 * returns, and checks what reaches the caller. NativeAdManager.show must run its finish callback
 * exactly once whether nothing, an interstitial or a native full-screen ad was ready, and
 * NativeAdLoader2 and BannerController fill the container or fall back to each other. Tests queue
 * ads before loading, then call idle so the load callbacks posted to the main looper run; tearDown
 * clears AdQueue so leftovers don't reach the next test.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdQueue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;
import com.zenlavex.videocall.newvideoplayer.AdClass.MyApp;
import com.zenlavex.videocall.newvideoplayer.AdClass.NativeFullScreen;
import com.zenlavex.videocall.newvideoplayer.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MyApp app;
    private NativeAdManager manager;
    private Activity activity;
    private RelativeLayout container;
    /**
     * One recorder for both listener interfaces; loaded counts successes and error keeps the last
     * reported message.
     */
    private final Rec rec = new Rec();
    /**
     * Counts runs of show's finish callback; every test expects at most one.
     */
    private int finished;

    static class Rec implements NativeAdLoader2.LoadListener, BannerController.BannerListener {
        int loaded;
        String error;

        @Override
        public void onLoaded() {
            loaded++;
        }

        @Override
        public void onError(String e) {
            error = e;
        }
    }

    @Before
    public void setUp() {
        app = (MyApp) RuntimeEnvironment.getApplication();
        // The manager the application object created, not a fresh one.
        manager = app.adManager;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new RelativeLayout(activity);
        // Drains what activity setup posted so each test starts with an empty main queue.
        idle();
    }

    @After
    public void tearDown() {
        AdQueue.clear();
    }

    static void idle() {
        // Runs every task waiting on the paused main looper, which is when queued ads deliver
        // their load results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static UnifiedNativeAdImpl ad(String headline) {
        UnifiedNativeAdImpl ad = new UnifiedNativeAdImpl();
        ad.headline = headline;
        return ad;
    }

    private void offline() {
        // A null active network makes the loaders' connectivity check fail before any ad request.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private void show() {
        manager.show(context -> finished++);
    }

    @Test
    public void showWithNothingLoadedFinishesAtOnceAndReloads() {
        // Queued but not yet loaded: show finds nothing ready and finishes at once, and the reload
        // that follows picks this ad up.
        AdQueue.queueInterstitial();
        show();
        assertEquals(1, finished);
        idle();
        assertTrue(manager.adLoader.core.remoteAd.isLoaded());
    }

    @Test
    public void showWithInterstitialFinishesWhenClosed() {
        AdQueue.queueInterstitial();
        manager.loadAd();
        idle();
        show();
        // Nothing finishes while the interstitial is up; idling delivers its close and the single
        // callback.
        assertEquals(0, finished);
        idle();
        assertEquals(1, finished);
    }

    @Test
    public void showWithNativeOpensFullScreenThatClosesOnce() {
        AdQueue.queueNative(ad("Native"));
        manager.loadAd();
        idle();
        show();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NativeFullScreen.class.getName(), next.getComponent().getClassName());
        ActivityController<NativeFullScreen> screen = Robolectric.buildActivity(NativeFullScreen.class, next).setup();
        // Queued before closing so the reload triggered by the close has an interstitial to get.
        AdQueue.queueInterstitial();
        screen.get().findViewById(R.id.adCancelBtn).performClick();
        assertTrue(screen.get().isFinishing());
        // A second close by back press must not run the callback again, so finished stays at one.
        screen.get().onBackPressed();
        assertEquals(1, finished);
        idle();
        assertTrue(manager.adLoader.core.remoteAd.isLoaded());
    }

    @Test
    public void nativeLoaderReportsOffline() {
        offline();
        new NativeAdLoader2().load(activity, container, rec);
        assertEquals("No Internet Connection", rec.error);
    }

    @Test
    public void nativeLoaderFillsContainerWithQueuedAd() {
        AdQueue.queueNative(ad("Small"));
        new NativeAdLoader2().load(activity, container, rec);
        idle();
        TextView headline = container.getChildAt(0).findViewById(R.id.ad_headline);
        assertEquals("Small", headline.getText().toString());
        assertEquals(1, rec.loaded);
    }

    @Test
    public void nativeLoaderFallsBackToBanner() {
        AdQueue.queueBanner();
        new NativeAdLoader2().load(activity, container, rec);
        idle();
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(1, rec.loaded);
    }

    @Test
    public void nativeLoaderReportsWhenBannerFails() {
        // With nothing queued the native load fails, the banner fallback fails too, and the
        // banner's error code reaches the listener as text.
        new NativeAdLoader2().load(activity, container, rec);
        idle();
        assertEquals("3", rec.error);
        // A failed fallback leaves the container empty.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerReportsOffline() {
        offline();
        new BannerController().load(activity, container, rec);
        assertEquals("No Internet Connection", rec.error);
    }

    @Test
    public void bannerFillsContainer() {
        AdQueue.queueBanner();
        new BannerController().load(activity, container, rec);
        idle();
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(1, rec.loaded);
        // A success reports no error at all.
        assertNull(rec.error);
    }

    @Test
    public void failedBannerFallsBackToSmallNative() {
        // The reverse fallback: with no banner queued, BannerController loads the queued native ad
        // into a native view.
        AdQueue.queueNative(ad("Fallback"));
        new BannerController().load(activity, container, rec);
        idle();
        assertTrue(container.getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals(1, rec.loaded);
    }
}
