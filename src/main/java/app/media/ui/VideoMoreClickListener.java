/*
 * A tap on a VideoAdapter row's more button passes that adapter's current video list, the bound
 * video and its bind-time position to the listener's onMoreOptions.
 */
package app.media.ui;

import android.view.View;

import entities.VideoItem;

public class VideoMoreClickListener implements View.OnClickListener {

    public final VideoAdapter adapter;
    public final VideoItem item;
    public final int position;

    public VideoMoreClickListener(VideoAdapter adapter, VideoItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onMoreOptions(adapter.videos, item, position);
    }
}
