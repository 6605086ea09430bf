/*
 * Robolectric tests for MainActivity's folder screen, run against a fake MediaStore. setUpMedia
 * builds an in-memory SQLite video table and registers the Media provider under the "media"
 * authority. Media answers queries only while the storage read permission is granted. AsyncTask
 * work runs inline, so one idle of the main looper delivers the loaded folders to the list.
 * VideoListActivityTest reuses setUpMedia and text, so the three seeded rows are shared
 * expectations for both classes.
 */
package com.zenlavex.videocall.newvideoplayer.ActClass;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.videocall.newvideoplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** MediaStore as the device serves it: the "media" authority answering from a video table, and nothing without the storage permission. */
    public static class Media extends ContentProvider {
        /**
         * Static so that video() can insert into the table the provider reads from. setUpMedia
         * replaces it before each test, which resets the data to the three seeded rows.
         */
        static SQLiteDatabase db;

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // The permission is checked on every query, so a test that denies it gets a null
            // cursor here rather than an empty one.
            return getContext().checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    ? db.query("video", p, s, a, null, null, o) : null;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    public static void video(int id, String bucket, String path, long size, long date) {
        // Values must follow the column order of the create statement. The display name is the
        // text after the last '/', so "/storage/emulated/0/Movies/b.mp4" gives "b.mp4". Duration
        // is always 65000 ms, title is "t" plus the id, and the resolution and orientation are
        // fixed.
        Media.db.execSQL("insert into video values(?,?,?,?,?,?,?,?,?,?)", new Object[]{id, bucket, path,
                path.substring(path.lastIndexOf('/') + 1), size, 65000, date, "t" + id, "640x360", 90});
    }

    /** Two folders: internal storage with one video, Movies with b.mp4 (newer, smaller) and c.mp4. */
    public static void setUpMedia() {
        // A null path gives a database that lives only in memory and disappears with the test.
        Media.db = SQLiteDatabase.create(null);
        Media.db.execSQL("create table video(_id integer primary key, bucket_display_name, _data, _display_name,"
                + " _size integer, duration integer, date_modified integer, title, resolution, orientation integer)");
        // The first test expects this bucket, whose file sits directly under /storage/emulated/0/,
        // to be listed as "Internal Memory".
        video(1, "0", "/storage/emulated/0/a.mp4", 500, 50);
        video(2, "Movies", "/storage/emulated/0/Movies/b.mp4", 1000, 1600000000);
        video(3, "Movies", "/storage/emulated/0/Movies/c.mp4", 3 * 1048576, 100);
        Robolectric.setupContentProvider(Media.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs AsyncTask background work synchronously on the calling thread; results are still
        // posted to the main looper, so callers must idle it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * row is the index of a laid-out child view, not an adapter position, so it only matches when
     * every row fits on screen.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() {
        setUpMedia();
    }

    @Test
    public void listsFoldersOpensOneAndReloadsOnReturn() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Drains the posted AsyncTask results; without it the list would still be empty.
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.folderList;
        // Three rows collapse into two folders: one video in the storage root and two in Movies.
        assertEquals(2, list.getChildCount());
        assertEquals("Internal Memory", text(list, 0, R.id.tvFolderName));
        assertEquals("1 Video", text(list, 0, R.id.tvVideosCount));
        assertEquals("Movies", text(list, 1, R.id.tvFolderName));
        assertEquals("2 Videos", text(list, 1, R.id.tvVideosCount));

        list.getChildAt(1).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VideoListActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The folder path is the videos' directory with a trailing slash, not the bucket name.
        assertEquals("/storage/emulated/0/Movies/", opened.intent.getStringExtra("FolderPath"));

        // The row is added after the list has loaded, so the count can only become 3 if the
        // activity queries again when the result comes back.
        video(4, "Movies", "/storage/emulated/0/Movies/d.mp4", 10, 10);
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, new Intent());
        shadowOf(getMainLooper()).idle();
        assertEquals("3 Videos", text(activity.folderList, 1, R.id.tvVideosCount));
    }

    @Test
    public void loadsFoldersAgainOnceStorageIsGranted() {
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With the permission denied, Media returns null and nothing is listed.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, activity.folderList.getChildCount());

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The grant must also reach the shadow application, because Media checks the real
        // permission state and ignores the result array passed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(getMainLooper()).idle();
        assertEquals(2, activity.folderList.getChildCount());
    }
}
