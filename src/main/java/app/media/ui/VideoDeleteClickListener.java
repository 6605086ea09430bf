/*
 * A tap on a VideoAdapter row passes that adapter's current video list, the bound video and its
 * bind-time position to the listener's onVideoClick. Nothing is deleted here.
 */
package app.media.ui;

import android.view.View;

import entities.VideoItem;

public class VideoDeleteClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final VideoItem item;
    public final int position;

    public VideoDeleteClickListener(VideoAdapter adapter, VideoItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onVideoClick(adapter.videos, item, position);
    }
}
