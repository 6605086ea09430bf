/*
 * Checks three Constants helpers: duration and size text, whether a service class is among
 * ActivityManager's running services, and whether loadBitmap hands a video frame to its callback
 * on the main looper.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.zenlavex.videocall.newvideoplayer.Services.videoBgService;
import com.zenlavex.videocall.newvideoplayer.Services.videoBgVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void formatsDurationsAndSizes() {
        // 125000 ms is 2 min 5 s. The hour field appears only from one hour up, as with 3725000
        // ms, which is 1 h 2 min 5 s.
        assertEquals("02:05", Constants.formatDuration(125000));
        assertEquals("01:02:05", Constants.formatDuration(3725000));
        // Sizes below 1024 stay in whole bytes; 1572864 is 1.5 × 1048576, so it shows one decimal
        // of megabytes.
        assertEquals("512 B", Constants.formatSize(512));
        assertEquals("1.5 MB", Constants.formatSize(1572864));
    }

    @Test
    public void reportsWhetherAServiceIsRunning() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(context, videoBgService.class);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Robolectric then returns this one-entry list from getRunningServices, so videoBgService
        // matches, and videoBgVideo, which is not in the list, is reported as not running.
        shadowOf(am).setServices(Collections.singletonList(info));
        assertTrue(Constants.isServiceRunning(context, videoBgService.class));
        assertFalse(Constants.isServiceRunning(context, videoBgVideo.class));
    }

    @Test
    public void loadsAVideoFrameOnTheMainThread() throws Exception {
        // No file needs to exist, because the Robolectric retriever serves the frame registered
        // for this Uri.
        Uri uri = Uri.parse("file:///sdcard/a.mp4");
        Bitmap frame = Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888);
        // Robolectric serves a copy of this for the no-argument getFrameAtTime().
        ShadowMediaMetadataRetriever.addFrame(context, uri, 1, frame);
        // Slot 0 receives the bitmap and slot 1 the looper the callback ran on; the loop below
        // waits for slot 1.
        final Object[] got = new Object[2];
        Constants.loadBitmap(context, uri, bitmap -> {
            got[0] = bitmap;
            got[1] = Looper.myLooper();
        });
        // Up to 200 rounds of 10 ms real sleep, about 2 s in all, each followed by running
        // whatever was posted to the main looper.
        for (int i = 0; i < 200 && got[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // sameAs compares size and pixels, since the frame given back is a copy and not the same
        // object.
        assertTrue(frame.sameAs((Bitmap) got[0]));
        assertSame(Looper.getMainLooper(), got[1]);
    }
}
