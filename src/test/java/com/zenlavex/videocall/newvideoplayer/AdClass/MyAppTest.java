/*
 * Checks the app-level setup under Robolectric. When online, MyApp registers itself as the
 * singleton and starts an interstitial loader with a NativeAdLoader listener and a requested ad.
 * When offline, it builds the ad manager without any loader. FontScreen shows that activities
 * derived from BaseActivity get the default font from assets. The full-screen native ad test
 * passes ads in through the shared ad manager using open, and expects present assets to be shown
 * and absent ones to be hidden.
 */
package com.zenlavex.videocall.newvideoplayer.AdClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;
import com.zenlavex.videocall.newvideoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.NativeAdLoader;
import base.BaseActivity;
import io.github.inflationx.calligraphy3.TypefaceUtils;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    /**
     * Minimal BaseActivity subclass used to see which typeface the base class gives text views;
     * the theme is set before super.onCreate so it applies, and the small native ad layout
     * supplies a headline TextView.
     */
    public static class FontScreen extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.ad_content_admob_native_small);
        }
    }

    @Test
    public void startsWithInterstitialLoaderAndRequestsAnAd() {
        // Robolectric creates the application from the manifest, so the cast holds only while
        // MyApp is the declared application class, and getInstance must return that same object.
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        assertSame(app, MyApp.getInstance());
        assertEquals(app.getString(R.string.interstitial_full_screen), app.adManager.adLoader.adUnitId);
        assertTrue(app.adManager.adLoader.listener instanceof NativeAdLoader);
        assertNotNull(app.adManager.adLoader.core.remoteAd);
    }

    @Test
    public void startsOfflineWithNothingLoaded() {
        Context base = RuntimeEnvironment.getApplication();
        // Clearing the active network makes the device look offline before a second MyApp is built
        // by hand, so its onCreate runs against that state.
        shadowOf((ConnectivityManager) base.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MyApp app = new MyApp();
        app.attachBaseContext(base);
        app.onCreate();
        assertSame(app, MyApp.getInstance());
        assertNotNull(app.adManager);
        // Offline, the ad manager still exists but no loader is created.
        assertNull(app.adManager.adLoader);
    }

    @Test
    public void defaultFontAppliesToScreens() {
        FontScreen screen = Robolectric.buildActivity(FontScreen.class).setup().get();
        TextView text = screen.findViewById(R.id.ad_headline);
        // assertSame depends on TypefaceUtils.load returning its cached instance for this path,
        // proving the view got exactly the default font.
        assertSame(TypefaceUtils.load(screen.getAssets(), "fonts/Roboto-RobotoRegular.ttf"), text.getTypeface());
    }

    @Test
    public void fullScreenShowsAssetsAndHidesMissingOnes() {
        UnifiedNativeAdImpl ad = new UnifiedNativeAdImpl();
        ad.headline = "Head";
        ad.body = "Body";
        ad.callToAction = "Install";
        ad.icon = new NativeAd.Image(new ColorDrawable(Color.RED));
        ad.price = "$1";
        ad.store = "Store";
        ad.starRating = 4.5;
        ad.advertiser = "Maker";
        NativeFullScreen screen = open(ad);
        assertEquals("Head", text(screen, R.id.ad_headline));
        assertEquals("Body", text(screen, R.id.ad_body));
        assertEquals("Install", text(screen, R.id.ad_call_to_action));
        assertEquals("$1", text(screen, R.id.ad_price));
        assertEquals("Store", text(screen, R.id.ad_store));
        assertEquals("Maker", text(screen, R.id.ad_advertiser));
        assertEquals(4.5f, ((RatingBar) screen.findViewById(R.id.ad_stars)).getRating(), 0.01f);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ad_app_icon).getVisibility());

        // A bare ad has none of the optional assets, so each of their views must be GONE.
        screen = open(new UnifiedNativeAdImpl());
        for (int id : new int[] {R.id.ad_app_icon, R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
    }

    private static NativeFullScreen open(UnifiedNativeAdImpl ad) {
        // NativeFullScreen takes its ad from the shared ad manager, so the ad must be set before
        // the activity is built.
        MyApp.getInstance().adManager.nativeAd = ad;
        return Robolectric.buildActivity(NativeFullScreen.class).setup().get();
    }

    private static String text(NativeFullScreen screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
