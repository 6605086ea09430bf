/*
 * Reads the MediaStore video table to build the folder list and the list of videos in one folder.
 * getVideoFolders groups every video path by its parent directory, keeping first-seen order, and
 * getFolderVideos turns the rows directly inside one such directory into VideoItem values with
 * numbers kept as strings. Folder paths end with a slash in both, so a path from the first can be
 * passed straight to the second.
 */
package utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import entities.FolderItem;
import entities.VideoItem;

public class MediaUtils {

    /** Every folder holding videos, with the number of videos directly in it; paths end with "/". */
    public static ArrayList<FolderItem> getVideoFolders(Context context) {
        // Keyed by directory path so each folder appears once, while keeping the order the cursor
        // delivers, which is by bucket name.
        LinkedHashMap<String, FolderItem> folders = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " ASC");
        // query may return null; then the result is an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path or without any slash cannot be placed in a folder and are
                // skipped.
                if (path == null || path.lastIndexOf('/') < 0) continue;
                // Keeps the slash: "/sdcard/DCIM/a.mp4" gives "/sdcard/DCIM/".
                String folderPath = path.substring(0, path.lastIndexOf('/') + 1);
                FolderItem folder = folders.get(folderPath);
                if (folder == null) {
                    folder = new FolderItem();
                    folder.folderPath = folderPath;
                    // The name comes from the first row seen for this path; File.getName drops the
                    // trailing slash, so the fallback for "/sdcard/DCIM/" is "DCIM".
                    folder.folderName = cursor.getString(1) != null ? cursor.getString(1)
                            : new File(folderPath).getName();
                    folders.put(folderPath, folder);
                }
                // Counts only rows whose parent is exactly this directory; a video in a subfolder
                // counts toward that subfolder alone.
                folder.videoCount++;
            }
            cursor.close();
        }
        return new ArrayList<>(folders.values());
    }

    /**
     * The videos directly in folderPath (which ends with "/"), ordered by sortBy and sortOrder, both
     * from AppPrefs' fixed set (a MediaStore column, and "ASC" or "DESC").
     */
    public static ArrayList<VideoItem> getFolderVideos(Context context, String folderPath, String sortOrder, String sortBy) {
        ArrayList<VideoItem> videos = new ArrayList<>();
        // A null projection returns every column, so the getColumnIndexOrThrow calls below find
        // theirs; sortBy and sortOrder are joined into ORDER BY as raw SQL, so they must come from
        // AppPrefs' constants.
        Cursor c = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Video.Media.DATA + " LIKE ?", new String[]{folderPath + "%"},
                sortBy + " " + sortOrder);
        // A null cursor yields an empty list, never null.
        if (c == null) return videos;
        // Looked up once outside the loop; -1 when the column is absent, which the orientation
        // line handles.
        int orientation = c.getColumnIndex(MediaStore.Video.Media.ORIENTATION);
        while (c.moveToNext()) {
            String path = c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            // LIKE also matches subfolders and treats '_' as a wildcard: keep exact direct children.
            if (path == null || !path.startsWith(folderPath) || path.indexOf('/', folderPath.length()) >= 0) continue;
            VideoItem item = new VideoItem();
            // Numeric columns are read as longs and kept as their decimal strings, the form
            // VideoItem holds.
            item.videoId = String.valueOf(c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)));
            item.folderName = c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
            // Both thumbPath and videoUri hold the file path itself, not a content URI.
            item.thumbPath = path;
            item.videoUri = path;
            item.displayName = c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
            item.size = String.valueOf(c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
            item.duration = String.valueOf(c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
            item.dateModification = String.valueOf(c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)));
            item.title = c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
            // getString returns null for a NULL cell, and that null is stored unchanged.
            item.resolution = c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION));
            // ORIENTATION exists from API 29.
            item.orientation = orientation < 0 ? 0 : c.getInt(orientation);
            videos.add(item);
        }
        c.close();
        return videos;
    }
}
