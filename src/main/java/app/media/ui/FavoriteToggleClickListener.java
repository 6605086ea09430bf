/*
 * Toggles the bound video in VideoAdapter2's favorites store. If containsVideo finds its id, that
 * row is deleted. Otherwise every field of the item is written as one new VideoTable row. Either
 * way, the adapter then redraws all rows.
 */
package app.media.ui;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import entities.VideoItem;

public class FavoriteToggleClickListener implements View.OnClickListener {

    public final VideoAdapter2 adapter;
    public final VideoItem item;

    public FavoriteToggleClickListener(VideoAdapter2 adapter, VideoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.favorites.containsVideo(item.videoId)) {
            adapter.favorites.deleteVideo(item.videoId);
        } else {
            SQLiteDatabase db = adapter.favorites.getWritableDatabase();
            // Each key is the VideoTable column that insert writes. Android's insert returns -1
            // instead of throwing when a key has no matching column or another SQL error occurs.
            ContentValues values = new ContentValues();
            values.put("video_id", item.videoId);
            values.put("folderName", item.folderName);
            values.put("thumbPath", item.thumbPath);
            values.put("displayName", item.displayName);
            values.put("size", item.size);
            values.put("duration", item.duration);
            values.put("dateModification", item.dateModification);
            values.put("title", item.title);
            values.put("videoUri", item.videoUri);
            values.put("resolution", item.resolution);
            values.put("orientation", item.orientation);

            try {
                db.insert("VideoTable", null, values);
            } catch (Exception e) {
                new RuntimeException("Database DataInsert Exception ", e);
            }
        }
        // This runs after both branches, so every visible row is rebound against the store's new
        // contents.
        adapter.notifyDataSetChanged();
    }
}
