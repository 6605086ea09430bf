package utils;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import entities.FolderItem;
import entities.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {
    /** MediaStore as a device holds it: one table of videos, queried with SQL. */
    public static class MediaProvider extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE video (" + Media._ID + " INTEGER PRIMARY KEY, " + Media.DATA + ", "
                    + Media.BUCKET_DISPLAY_NAME + ", " + Media.DISPLAY_NAME + ", " + Media.TITLE + ", "
                    + Media.SIZE + " INTEGER, " + Media.DURATION + " INTEGER, " + Media.DATE_MODIFIED
                    + " INTEGER, " + Media.RESOLUTION + ", " + Media.ORIENTATION + " INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("video", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert("video", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public int delete(Uri uri, String s, String[] a) { return 0; }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private void video(String path, String bucket, long size, long modified) {
        ContentValues v = new ContentValues();
        v.put(Media.DATA, path);
        v.put(Media.BUCKET_DISPLAY_NAME, bucket);
        v.put(Media.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1));
        v.put(Media.SIZE, size);
        v.put(Media.DURATION, 125000);
        v.put(Media.DATE_MODIFIED, modified);
        v.put(Media.RESOLUTION, "1280x720");
        v.put(Media.ORIENTATION, 90);
        context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, v);
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        video("/storage/emulated/0/Movies/b.mp4", "Movies", 300, 300);
        video("/storage/emulated/0/Movies/a.mp4", "Movies", 100, 200);
        video("/storage/emulated/0/Movies/Clips/c.mp4", "Clips", 50, 100);
        video("/storage/emulated/0/Mov_es/d.mp4", "Mov_es", 70, 400);
    }

    @Test
    public void listsFoldersWithTheirVideoCounts() {
        ArrayList<FolderItem> folders = MediaUtils.getVideoFolders(context);
        StringBuilder s = new StringBuilder();
        for (FolderItem f : folders) s.append(f.folderName).append(' ').append(f.folderPath).append(' ').append(f.videoCount).append(';');
        assertEquals("Clips /storage/emulated/0/Movies/Clips/ 1;Mov_es /storage/emulated/0/Mov_es/ 1;"
                + "Movies /storage/emulated/0/Movies/ 2;", s.toString());
    }

    @Test
    public void listsOnlyTheFoldersOwnVideosInTheSavedOrder() {
        AppPrefs prefs = AppPrefs.getInstance(context);
        String folder = "/storage/emulated/0/Movies/";
        // Default: newest first.
        ArrayList<VideoItem> videos = MediaUtils.getFolderVideos(context, folder, prefs.getSortOrder(), prefs.getSortBy());
        assertEquals(2, videos.size());
        assertEquals("b.mp4", videos.get(0).displayName);
        VideoItem a = videos.get(1);
        assertEquals("/storage/emulated/0/Movies/a.mp4 100 125000 200 Movies 1280x720 90", a.thumbPath + " " + a.size + " " + a.duration + " "
                + a.dateModification + " " + a.folderName + " " + a.resolution + " " + a.orientation);
        assertEquals(a.thumbPath, a.videoUri);

        AppPrefs.context.getSharedPreferences(AppPrefs.prefsName, 0).edit()
                .putString(AppPrefs.SORT_BY, AppPrefs.SORT_BY_SIZE).putString(AppPrefs.SORT_ORDER, AppPrefs.ORDER_ASC).commit();
        videos = MediaUtils.getFolderVideos(context, folder, prefs.getSortOrder(), prefs.getSortBy());
        assertEquals("a.mp4", videos.get(0).displayName);
        assertEquals("b.mp4", videos.get(1).displayName);

        // '_' in a folder name is no wildcard.
        videos = MediaUtils.getFolderVideos(context, "/storage/emulated/0/Mov_es/", prefs.getSortOrder(), prefs.getSortBy());
        assertEquals(1, videos.size());
        assertEquals("d.mp4", videos.get(0).displayName);
    }
}
