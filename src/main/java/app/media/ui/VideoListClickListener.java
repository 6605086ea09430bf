/*
 * Reports the tapped video to the listener, then makes its index the selection and redraws all
 * rows so the highlight moves.
 */
package app.media.ui;

import android.view.View;

import entities.VideoItem;

public class VideoListClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final VideoItem item;
    public final int position;

    public VideoListClickListener(VideoListAdapter adapter, VideoItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onVideoClick(adapter.items, item, position);
        // The listener runs first, so inside onVideoClick selectedPosition still holds the
        // previous index.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
