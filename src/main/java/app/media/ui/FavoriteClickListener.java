/*
 * On a tap of the favorite icon, deletes the bound video's row by id from the adapter's database,
 * reloads the adapter's whole list from that database, then redraws every row.
 */
package app.media.ui;

import android.view.View;

import entities.VideoItem;

public class FavoriteClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final VideoItem item;

    public FavoriteClickListener(VideoAdapter adapter, VideoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.database.deleteVideo(item.videoId);
        adapter.videos = adapter.database.getVideos();
        adapter.notifyDataSetChanged();
    }
}
