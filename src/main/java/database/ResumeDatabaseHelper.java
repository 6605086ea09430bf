/*
 * Keeps a last playback position, stored as a string, for each video id in the ResumeVideo table
 * of VideoResume.db. hasResume counts the rows that match an id. getResumePosition and
 * saveResumePosition both call it first: one to decide whether to read a position or return "0",
 * the other to choose between an update and an insert. Each call opens its own query, so a save
 * runs at least two statements.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ResumeDatabaseHelper extends SQLiteOpenHelper {

    public ResumeDatabaseHelper( Context context) {
        // Schema version 1; a higher version triggers onUpgrade, which drops all saved positions.
        super(context, "VideoResume.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL("CREATE TABLE " + "ResumeVideo" + " " +
                    "(id INTEGER  PRIMARY KEY AUTOINCREMENT," +
                    "Video_id" + " VARCHAR(255) NOT NULL," +
                    "Last_position" + " VARCHAR(255) NOT NULL)");
        } catch (Exception e) {
            Log.e("DB", "onCreate: " + e.toString());
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        try {
            // Drop then recreate: stored positions are discarded, not migrated.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS ResumeVideo");
            onCreate(sqLiteDatabase);
        } catch (Exception e) {
            Log.e("DB", "onUpgrade: " + e.toString());
        }
    }


    /**
     * The id is bound as a query argument, not concatenated, so it is matched as a plain text
     * value; true when one or more rows match.
     */
    public boolean hasResume(String str_id) {
        Cursor contacts = getReadableDatabase().rawQuery(
                "select * from ResumeVideo where Video_id=?", new String[]{str_id},null);
        int records = contacts.getCount();
        contacts.close();
        return records > 0;
    }

    public String getResumePosition(String str_id) {
        // Returned as-is when no row exists for the id, so callers always get a parseable position
        // string.
        String strReturn = "0";
        if (hasResume(str_id)){

            Cursor res = getReadableDatabase().rawQuery( "select * from ResumeVideo where Video_id=?", new String[]{String.valueOf(str_id)}, null );
            res.moveToFirst();

            // If several rows share the id, each one overwrites strReturn, so the last row the
            // cursor returns wins.
            while(!res.isAfterLast()){
                strReturn = res.getString(res.getColumnIndex("Last_position"));
                res.moveToNext();
            }
            res.close();

            return strReturn;
        }
        return strReturn;
    }

    /**
     * Updates every row for an id that already exists; otherwise inserts one. Returns true only if
     * a row was inserted or at least one row changed, and false otherwise.
     */
    public boolean saveResumePosition(String VideoId, String Position) {
        SQLiteDatabase db;

        if (hasResume(VideoId)) {
            try {
                boolean rs = false;
                ContentValues args = new ContentValues();
                args.put("Last_position", Position);
                SQLiteDatabase sqLiteDatabase = getReadableDatabase();
                // update returns the number of rows changed; every row with this id receives the
                // new position.
                if (sqLiteDatabase.update("ResumeVideo", args, "Video_id=?", new String[]{VideoId}) > 0) {
                    rs = true;
                } else {
                    rs = false;
                }
                return rs;
            } catch (Exception exception) {
                new RuntimeException("Database DataUpdate Exception", exception);
            }
        } else {
            ContentValues values;
            db = getWritableDatabase();
            values = new ContentValues();
            values.put("Video_id", VideoId);
            values.put("Last_position", Position);
            try {
                // insert reports a failed write as -1 rather than throwing.
                return db.insert("ResumeVideo", null, values) != -1;
            } catch (Exception exception) {
                new RuntimeException("Database DataInsert Exception ", exception);
            }
            // Reached only when insert throws.
            return false;
        }
        // Reached only when the update path throws, so the save is reported as not done.
        return false;
    }

}
