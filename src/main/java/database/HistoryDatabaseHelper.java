/*
 * Opens History.db and reads its History table into a list of VideoItem objects. Besides an
 * autoincrement id, the table has eleven text columns that mirror VideoItem fields; orientation is
 * stored as text and parsed back to an int. getHistory drops rows whose thumbnail file is gone and
 * returns the rest in reverse read order.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import entities.VideoItem;

public class HistoryDatabaseHelper extends SQLiteOpenHelper {
    public Context context;

    public HistoryDatabaseHelper( Context context) {
        // Schema version 1; raising it makes SQLiteOpenHelper call onUpgrade, which drops and
        // recreates the table.
        super(context, "History.db", null, 1);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL("CREATE TABLE " + "History" + " " +
                    "(id INTEGER  PRIMARY KEY AUTOINCREMENT," +
                    "strVideoId" + " VARCHAR(255) NOT NULL," +
                    "strFolderName" + " VARCHAR(255) NOT NULL," +
                    "strTumbPath" + " VARCHAR(255) NOT NULL," +
                    "strDisplayName" + " VARCHAR(255) NOT NULL," +
                    "strSize" + " VARCHAR(255) NOT NULL," +
                    "strDuration" + " VARCHAR(255) NOT NULL," +
                    "strDateModification" + " VARCHAR(255) NOT NULL," +
                    "strTitle" + " VARCHAR(255) NOT NULL," +
                    "strVideoUri" + " VARCHAR(255) NOT NULL," +
                    "strResolution" + " VARCHAR(255) NOT NULL," +
                    "strOrientation" + " VARCHAR(255) NOT NULL)");

        } catch (Exception e) {
            // Errors are logged rather than rethrown, so opening the database does not fail here
            // even if the table was not created.
            Log.e("DB", "onCreate: " + e.toString());
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        try {
            // Dropping before recreating discards all stored history instead of migrating it.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS History");
            onCreate(sqLiteDatabase);
        } catch (Exception e) {
            Log.e("DB", "onUpgrade: " + e.toString());
        }
    }

    /**
     * Reads every row, keeps those with an existing thumbnail, then reverses the list. With rows
     * read as A, B, C and B's thumbnail missing, the result is C, A.
     */
    public ArrayList<VideoItem> getHistory() {
        ArrayList<VideoItem> listOfVideos = new ArrayList<>();

        Cursor res = getReadableDatabase().rawQuery("select * from History", null);
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        res.moveToFirst();

        while (!res.isAfterLast()) {
            VideoItem videoItem = new VideoItem();
            videoItem.videoId = res.getString(res.getColumnIndex("strVideoId"));
            videoItem.folderName = res.getString(res.getColumnIndex("strFolderName"));
            videoItem.thumbPath = res.getString(res.getColumnIndex("strTumbPath"));
            videoItem.displayName = res.getString(res.getColumnIndex("strDisplayName"));
            videoItem.size = res.getString(res.getColumnIndex("strSize"));
            videoItem.duration = res.getString(res.getColumnIndex("strDuration"));
            videoItem.dateModification = res.getString(res.getColumnIndex("strDateModification"));
            videoItem.title = res.getString(res.getColumnIndex("strTitle"));
            videoItem.videoUri = res.getString(res.getColumnIndex("strVideoUri"));
            videoItem.resolution = res.getString(res.getColumnIndex("strResolution"));
            // Integer.parseInt throws NumberFormatException if the stored text is not an integer.
            videoItem.orientation = Integer.parseInt(res.getString(res.getColumnIndex("strOrientation")));
            // Skip entries whose thumbnail file no longer exists.
            if (new File(videoItem.thumbPath).exists()) {
                listOfVideos.add(videoItem);
            }
            res.moveToNext();
        }
        res.close();
        // The list is reversed after filtering, so skipped rows do not affect the order of the
        // rest.
        Collections.reverse(listOfVideos);
        return listOfVideos;
    }
}
