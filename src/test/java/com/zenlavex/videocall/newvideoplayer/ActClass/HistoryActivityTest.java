/*
 * Seeds the History table through HistoryDatabaseHelper and checks HistoryActivity: rows are
 * listed newest first, rows whose file no longer exists are left out, a click starts
 * VideoPlayerActivity with the clicked position and the shown list, and the delete button hides
 * the list and empties the table. With no history the guide view stays visible. cursorsOf records
 * every cursor a helper opens so a test can check that getHistory closes its query.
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
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;

import com.zenlavex.videocall.newvideoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import database.HistoryDatabaseHelper;
import entities.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /** Records a play as the player does; the file exists unless kept is false. */
    static void played(String name, boolean kept) throws Exception {
        // Files live in the app cache dir so each row's file can be made to exist or not.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // With kept false the file is never created, so the row points at a missing file.
        if (kept) file.createNewFile();
        ContentValues v = new ContentValues();
        // These five columns share one value; the test checks none of them.
        for (String c : new String[]{"strFolderName", "strSize", "strDateModification", "strTitle", "strResolution"})
            v.put(c, "x");
        v.put("strVideoId", name);
        v.put("strTumbPath", file.getPath());
        v.put("strVideoUri", file.getPath());
        v.put("strDisplayName", name);
        v.put("strDuration", "5000");
        // Orientation is put as an int, unlike the string columns around it.
        v.put("strOrientation", 0);
        new HistoryDatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("History", null, v);
    }

    @Test
    public void listsPlayedNewestFirstSkippingGoneFilesAndDeletes() throws Exception {
        played("first.mp4", true);
        played("gone.mp4", false);
        played("last.mp4", true);
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        shadowOf(getMainLooper()).idle();
        // Three rows were inserted, but gone.mp4 has no file, so two are listed.
        assertEquals(2, activity.recyclerView.getChildCount());
        // Newest first: last.mp4, inserted last, is at the top.
        assertEquals("last.mp4", text(activity.recyclerView, 0, R.id.titleText));
        assertEquals("first.mp4", text(activity.recyclerView, 1, R.id.titleText));
        // With rows shown the guide is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.historyGuide.getVisibility());

        activity.recyclerView.getChildAt(1).performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), played.getComponent().getClassName());
        // Clicking the second row sends position 1, and the passed list holds first.mp4 at index
        // 1; in the unfiltered three-row order it would sit at 2, so the list passed is the
        // filtered one shown.
        assertEquals(1, played.getIntExtra("position", -1));
        assertEquals("first.mp4", ((ArrayList<VideoItem>) played.getBundleExtra("Bundle").getSerializable("videos")).get(1).displayName);

        activity.findViewById(R.id.ivDeleteHistory).performClick();
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        // Deleting clears the stored rows too, not only the view.
        assertEquals(0, new HistoryDatabaseHelper(activity).getHistory().size());
    }

    /** The cursors that the helper's queries open from now on. */
    static List<Cursor> cursorsOf(SQLiteOpenHelper helper) {
        // Filled later, as queries run, because the factory lambda appends each cursor it builds.
        List<Cursor> cursors = new ArrayList<>();
        // Open params must be set before the helper opens its database, so callers pass a helper
        // that has not opened it yet.
        helper.setOpenParams(new SQLiteDatabase.OpenParams.Builder().setCursorFactory((db, driver, table, query) -> {
            // The same SQLiteCursor the default factory builds, so queries behave normally apart
            // from being recorded.
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        }).build());
        return cursors;
    }

    @Test
    public void getHistoryClosesItsCursor() throws Exception {
        played("first.mp4", true);
        HistoryDatabaseHelper history = new HistoryDatabaseHelper(RuntimeEnvironment.getApplication());
        List<Cursor> cursors = cursorsOf(history);
        assertEquals(1, history.getHistory().size());
        // The first recorded cursor is getHistory's query, and it must be closed once the list is
        // built.
        assertTrue(cursors.get(0).isClosed());
    }

    @Test
    public void showsGuideWhenNothingPlayed() {
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        // Nothing was inserted, so the empty-state guide is shown.
        assertEquals(View.VISIBLE, activity.historyGuide.getVisibility());
    }
}
