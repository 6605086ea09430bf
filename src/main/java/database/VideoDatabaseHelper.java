/*
 * Stores VideoItem records in the VideoTable table of VideoFav.db and provides membership checks,
 * a full read and deletion by video id. Besides an autoincrement id, the columns mirror VideoItem
 * fields as text, and orientation is parsed back to an int when read. All three operations open
 * the database through the helper on each call.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

import entities.VideoItem;

public class VideoDatabaseHelper extends SQLiteOpenHelper {

    public VideoDatabaseHelper( Context context) {
        // Schema version 1; raising it runs onUpgrade, which drops the table and every stored row.
        super(context, "VideoFav.db", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL("CREATE TABLE " + "VideoTable" + " " +
                    "(id INTEGER  PRIMARY KEY AUTOINCREMENT," +
                    "video_id" + " VARCHAR(255) NOT NULL," +
                    "folderName" + " VARCHAR(255) NOT NULL," +
                    "thumbPath" + " VARCHAR(255) NOT NULL," +
                    "displayName" + " VARCHAR(255) NOT NULL," +
                    "size" + " VARCHAR(255) NOT NULL," +
                    "duration" + " VARCHAR(255) NOT NULL," +
                    "dateModification" + " VARCHAR(255) NOT NULL," +
                    "title" + " VARCHAR(255) NOT NULL," +
                    "videoUri" + " VARCHAR(255) NOT NULL," +
                    "resolution" + " VARCHAR(255) NOT NULL," +
                    "orientation" + " VARCHAR(255) NOT NULL)");
        } catch (Exception e) {
            // Creation errors are only logged, so the helper still opens.
            Log.e("DB", "onCreate: "+e.toString() );
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        try {
            // Dropping before recreating discards stored videos rather than migrating them.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS VideoTable");
            onCreate(sqLiteDatabase);
        } catch (Exception e) {
            Log.e("DB", "onUpgrade: "+e.toString() );
        }
    }


    /**
     * True when any row has this video_id; the id is passed as a bound argument.
     */
    public boolean containsVideo(String str_id) {
        Cursor contacts = getReadableDatabase().rawQuery(
                "select * from VideoTable where video_id=?", new String[]{str_id},null);
        int records = contacts.getCount();
        contacts.close();
        return records > 0;
    }

    /**
     * Returns every row in cursor order with no filtering, unlike the history reader, which also
     * checks thumbnails.
     */
    public ArrayList<VideoItem> getVideos() {
        ArrayList<VideoItem> listOfVideos = new ArrayList<>();

        Cursor res = getReadableDatabase().rawQuery( "select * from VideoTable", null );
        // An empty table leaves the cursor after the last row, so an empty list is returned.
        res.moveToFirst();

        while(!res.isAfterLast()){
            VideoItem videoItem = new VideoItem();
            videoItem.videoId = res.getString(res.getColumnIndex("video_id"));
            videoItem.folderName = res.getString(res.getColumnIndex("folderName"));
            videoItem.thumbPath = res.getString(res.getColumnIndex("thumbPath"));
            videoItem.displayName = res.getString(res.getColumnIndex("displayName"));
            videoItem.size = res.getString(res.getColumnIndex("size"));
            videoItem.duration = res.getString(res.getColumnIndex("duration"));
            videoItem.dateModification = res.getString(res.getColumnIndex("dateModification"));
            videoItem.title = res.getString(res.getColumnIndex("title"));
            videoItem.videoUri = res.getString(res.getColumnIndex("videoUri"));
            videoItem.resolution = res.getString(res.getColumnIndex("resolution"));
            // parseInt throws NumberFormatException if the stored orientation is not integer text.
            videoItem.orientation = Integer.parseInt(res.getString(res.getColumnIndex("orientation")));
            listOfVideos.add(videoItem);
            res.moveToNext();
        }
        res.close();
        return listOfVideos;
    }

    /**
     * Removes every row with this id and returns how many rows were deleted; returns 0 when the id
     * is absent.
     */
    public Integer deleteVideo (String Id) {
        return getWritableDatabase().delete("VideoTable",
                "video_id=?", new String[]{Id});
    }
}
