/*
 * Tests VideoListActivity's screen for one folder against the fake MediaStore from
 * MainActivityTest. open passes "FolderPath" and "FolderName" in the intent, brings the activity
 * to the resumed state and idles the looper so the rows are laid out. The tests check how a row is
 * formatted, that an empty path closes the screen, that a tap goes to the player or to a running
 * popup service, that the favourite toggle writes through VideoDatabaseHelper, and that the
 * options sheet sorts and plays.
 */
package com.zenlavex.videocall.newvideoplayer.ActClass;

import static android.os.Looper.getMainLooper;
import static com.zenlavex.videocall.newvideoplayer.ActClass.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.videocall.newvideoplayer.R;
import com.zenlavex.videocall.newvideoplayer.Services.videoBgService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import database.VideoDatabaseHelper;
import entities.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    @Before
    public void setUp() {
        // Each test starts from a fresh in-memory table holding a.mp4, b.mp4 and c.mp4.
        MainActivityTest.setUpMedia();
    }

    VideoListActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)
                .putExtra("FolderPath", path).putExtra("FolderName", "Movies");
        // setup() runs create, start and resume with this intent before the looper is drained.
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsNameDurationSizeAndDate() {
        RecyclerView list = open("/storage/emulated/0/Movies/").videoList;
        // Only b.mp4 and c.mp4 lie under the Movies path; a.mp4 in the storage root is excluded.
        assertEquals(2, list.getChildCount());
        // b.mp4 has date_modified 1600000000 against c.mp4's 100, and the test expects it in the
        // first row.
        assertEquals("b.mp4", text(list, 0, R.id.tvVideoName));
        // The seeded 65000 ms is 1 minute 5 seconds, shown as minutes:seconds.
        assertEquals("01:05", text(list, 0, R.id.tvVideoDuration));
        // Row 1 is c.mp4, whose 3 * 1048576 bytes divide to exactly 3.0 MB.
        assertEquals("3.0 MB", text(list, 1, R.id.tvSize));
        // date_modified is stored in seconds; this asserts its day/month/year rendering.
        assertEquals("13/09/2020", text(list, 0, R.id.tvCreationDate));
    }

    @Test
    public void emptyPathCloses() {
        // An empty path makes the activity finish during setup and show a toast.
        assertTrue(open("").isFinishing());
        assertEquals("Failed to get Videos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOpensPlayerWithListAndPosition() {
        VideoListActivity activity = open("/storage/emulated/0/Movies/");
        activity.videoList.getChildAt(1).performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
        // Tapping row 1 (c.mp4) passes position 1 and the whole two-item list under the "videos"
        // key of the "Bundle" extra.
        assertEquals(1, played.getIntExtra("position", -1));
        assertEquals(2, ((ArrayList<?>) played.getBundleExtra("Bundle").getSerializable("videos")).size());
    }

    @Test
    public void tapHandsVideoToRunningPopup() {
        VideoListActivity activity = open("/storage/emulated/0/Movies/");
        // Reporting videoBgService as running makes the tap go to that service instead of starting
        // the player.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(activity, videoBgService.class);
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        activity.videoList.getChildAt(1).performClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Bundle bundle = service.getBundleExtra("Bundle");
        // The tapped row's item travels as the serializable "videoModel" in the service intent's
        // bundle.
        assertEquals("c.mp4", ((VideoItem) bundle.getSerializable("videoModel")).displayName);
    }

    @Test
    public void favouriteToggleAddsAndRemoves() {
        VideoListActivity activity = open("/storage/emulated/0/Movies/");
        // A second helper on the same database, used only to read what the toggle stored.
        VideoDatabaseHelper favourites = new VideoDatabaseHelper(activity);
        ImageView toggle = activity.videoList.getChildAt(0).findViewById(R.id.toggleButton);
        toggle.performClick();
        // "2" is the _id of b.mp4, which is row 0.
        assertTrue(favourites.containsVideo("2"));
        toggle.performClick();
        assertFalse(favourites.containsVideo("2"));
    }

    @Test
    public void optionsSheetSortsAndPlays() {
        VideoListActivity activity = open("/storage/emulated/0/Movies/");
        activity.videoList.getChildAt(0).findViewById(R.id.ivMore).performClick();
        // Sorting by size puts c.mp4 (3 MB) ahead of b.mp4 (1000 bytes), so the order is largest
        // first.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSortSize).performClick();
        // Advances the clock by a second so that any delayed refresh of the list has run before
        // the rows are read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("c.mp4", text(activity.videoList, 0, R.id.tvVideoName));

        activity.videoList.getChildAt(1).findViewById(R.id.ivMore).performClick();
        // Play is used on b.mp4, which is now row 1, so the player receives position 1 and the
        // list in its sorted order.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvPlay).performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, played.getIntExtra("position", -1));
        assertEquals("b.mp4", ((ArrayList<VideoItem>) played.getBundleExtra("Bundle").getSerializable("videos")).get(1).displayName);
    }
}
