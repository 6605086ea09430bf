/*
 * Checks MediaUtils against the MediaStore rows from MainActivityTest.setUpMedia plus two more.
 * getVideoFolders gives one FolderItem, with its video count, per directory that holds videos.
 * getFolderVideos returns only the videos directly in a folder, ordered by the sort key and order
 * read from AppPrefs. The two extra rows test that a subfolder's videos are not counted in its
 * parent and that '_' in a folder path is matched literally.
 */
package utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zenlavex.videocall.newvideoplayer.ActClass.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import entities.FolderItem;
import entities.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // a.mp4 in internal storage, b.mp4 and c.mp4 in Movies; also a subfolder and a folder named with '_'.
        MainActivityTest.setUpMedia();
        // d.mp4 sits in a subfolder of Movies and must count for Clips only.
        MainActivityTest.video(4, "Clips", "/storage/emulated/0/Movies/Clips/d.mp4", 50, 100);
        // Mov_es would match Movies/ if '_' were taken as a LIKE single-character wildcard.
        MainActivityTest.video(5, "Mov_es", "/storage/emulated/0/Mov_es/e.mp4", 70, 400);
    }

    @Test
    public void listsFoldersWithTheirVideoCounts() {
        ArrayList<FolderItem> folders = MediaUtils.getVideoFolders(context);
        StringBuilder s = new StringBuilder();
        for (FolderItem f : folders) s.append(f.folderName).append(' ').append(f.folderPath).append(' ').append(f.videoCount).append(';');
        // A folder's name is the last segment of its path, so internal storage shows as 0. Paths
        // end with '/', and Movies counts 2 because d.mp4 belongs to Clips.
        assertEquals("0 /storage/emulated/0/ 1;Clips /storage/emulated/0/Movies/Clips/ 1;"
                + "Mov_es /storage/emulated/0/Mov_es/ 1;Movies /storage/emulated/0/Movies/ 2;", s.toString());
    }

    @Test
    public void listsOnlyTheFoldersOwnVideosInTheSavedOrder() {
        AppPrefs prefs = AppPrefs.getInstance(context);
        String folder = "/storage/emulated/0/Movies/";
        // Default: newest first.
        ArrayList<VideoItem> videos = MediaUtils.getFolderVideos(context, folder, prefs.getSortOrder(), prefs.getSortBy());
        assertEquals(2, videos.size());
        assertEquals("b.mp4", videos.get(0).displayName);
        VideoItem c = videos.get(1);
        // c.mp4's row: id 3, its file path as thumbPath, 3145728 bytes (3 MB), 65000 ms, modified
        // at 100, folder Movies, title t3, 640x360, orientation 90.
        assertEquals("3 /storage/emulated/0/Movies/c.mp4 3145728 65000 100 Movies t3 640x360 90", c.videoId + " " + c.thumbPath + " "
                + c.size + " " + c.duration + " " + c.dateModification + " " + c.folderName + " " + c.title + " " + c.resolution + " " + c.orientation);
        assertEquals(c.thumbPath, c.videoUri);

        // Writes ascending order straight to the file; prefs reads it on the next query, which
        // reverses the order.
        AppPrefs.context.getSharedPreferences(AppPrefs.prefsName, 0).edit().putString(AppPrefs.SORT_ORDER, AppPrefs.ORDER_ASC).commit();
        videos = MediaUtils.getFolderVideos(context, folder, prefs.getSortOrder(), prefs.getSortBy());
        assertEquals("c.mp4", videos.get(0).displayName);
        assertEquals("b.mp4", videos.get(1).displayName);

        // '_' in a folder name is no wildcard.
        videos = MediaUtils.getFolderVideos(context, "/storage/emulated/0/Mov_es/", prefs.getSortOrder(), prefs.getSortBy());
        // One result, because b.mp4 and c.mp4 under Movies/ do not match Mov_es/.
        assertEquals(1, videos.size());
        assertEquals("e.mp4", videos.get(0).displayName);
    }
}
