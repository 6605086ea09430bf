/*
 * Walks the app screen by screen under Robolectric against a local MoreAppsServer built on the
 * stubs/moreapps folder. Both activities' static service and image URLs are pointed at that server
 * before the launcher intent from the package manager becomes the first activity. Each screen is
 * set up, then the main looper is idled and real time is let pass until the screen starts an
 * activity that has a component. The screen's visible texts are then printed, and that intent
 * becomes the next screen. The walk ends on a screen that opens nothing within its wait, and only
 * then is the server stopped.
 */
package com.zenlavex.videocall.newvideoplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavex.videocall.newvideoplayer.Splashexit.Activity.BackActivity;
import com.zenlavex.videocall.newvideoplayer.Splashexit.Activity.StartActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import moreapps.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start: runs the app in its host (Robolectric) from the manifest's launcher, against the more-apps stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MoreAppsServer server = new MoreAppsServer(0, new File("stubs/moreapps"));
        // Set before any activity is built, so the first screen and every later one read the
        // server's addresses.
        StartActivity.baseUrl = BackActivity.baseUrl = server.serviceUrl();
        StartActivity.imagesUrl = BackActivity.imagesUrl = server.imagesUrl();
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName() + ", more-apps server: " + server.url());
        // Null when the manifest declares no launcher activity; the loop then never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Let the splash delay pass and the server's replies arrive; follow the next screen the app opens.
            intent = null;
            // At most 60 rounds, each moving the main looper 100 ms and sleeping 50 ms of real
            // time so that other threads can deliver replies: about 6 s of app time and 3 s of
            // real time per screen.
            for (int i = 0; i < 60 && intent == null; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                // Drains every intent the screen started; the last one with an explicit component
                // wins, and intents without one are passed over.
                for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                    intent = started.getComponent() != null ? started : intent;
                }
            }
            StringBuilder texts = new StringBuilder();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("Screen: " + activity.getClass().getSimpleName() + texts);
        }
        server.stop();
    }

    /**
     * Depth-first walk of the view tree: a view that is not VISIBLE is skipped with its whole
     * subtree, and each non-empty text goes on its own line, indented two spaces. A screen with a
     * title and one button prints as two such lines after its class name.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
