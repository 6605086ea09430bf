/*
 * Seeds the favourites table directly through VideoDatabaseHelper, then checks FavouriteActivity:
 * rows are listed in insertion order, a row's toggle button removes that favourite from the list,
 * and clicking a row starts VideoPlayerActivity with its position and the current list in a
 * bundle. A second test checks that getVideos closes the cursor it opens, using
 * HistoryActivityTest.cursorsOf to record it.
 */
package com.zenlavex.videocall.newvideoplayer.ActClass;

import static android.os.Looper.getMainLooper;
import static com.zenlavex.videocall.newvideoplayer.ActClass.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;

import com.zenlavex.videocall.newvideoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import database.VideoDatabaseHelper;
import entities.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {

    /**
     * Inserts one row using the table's column names; id becomes the video id, the display name
     * "id.mp4" and the path suffix.
     */
    static void favourite(String id) {
        ContentValues v = new ContentValues();
        // These five columns need no distinct values for the test, so all get the same path.
        for (String c : new String[]{"folderName", "thumbPath", "title", "videoUri", "resolution"})
            v.put(c, "/sdcard/" + id);
        v.put("video_id", id);
        v.put("displayName", id + ".mp4");
        v.put("size", "2048");
        v.put("duration", "61000");
        v.put("dateModification", "100");
        v.put("orientation", "0");
        new VideoDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("VideoTable", null, v);
    }

    @Test
    public void listsRemovesAndPlaysFavourites() {
        favourite("a");
        favourite("b");
        FavouriteActivity activity = Robolectric.setupActivity(FavouriteActivity.class);
        // Lets queued main-thread work finish so the rows are bound before they are counted.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, activity.recyclerView.getChildCount());
        assertEquals("a.mp4", text(activity.recyclerView, 0, R.id.tvVideoName));

        // Toggling the first row's button unfavourites "a", leaving "b" alone in row 0.
        activity.recyclerView.getChildAt(0).findViewById(R.id.toggleButton).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, activity.recyclerView.getChildCount());
        assertEquals("b.mp4", text(activity.recyclerView, 0, R.id.tvVideoName));

        activity.recyclerView.getChildAt(0).performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
        // After the removal "b" is the only item, so the position passed is 0.
        assertEquals(0, played.getIntExtra("position", -1));
        // The list travels as a Serializable ArrayList under "videos" inside a bundle extra named
        // "Bundle".
        assertEquals("b.mp4", ((ArrayList<VideoItem>) played.getBundleExtra("Bundle").getSerializable("videos")).get(0).displayName);
    }

    @Test
    public void getVideosClosesItsCursor() {
        favourite("a");
        VideoDatabaseHelper favourites = new VideoDatabaseHelper(RuntimeEnvironment.getApplication());
        // Installed on a helper that has not opened its database yet, so getVideos' query goes
        // through the recording factory.
        List<Cursor> cursors = HistoryActivityTest.cursorsOf(favourites);
        assertEquals(1, favourites.getVideos().size());
        assertTrue(cursors.get(0).isClosed());
    }
}
