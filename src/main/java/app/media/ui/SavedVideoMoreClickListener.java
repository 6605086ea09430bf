/*
 * A tap hands VideoAdapter2's current video list, the bound video and its bind-time position to
 * the listener's onMoreOptions, which does all of the handling.
 */
package app.media.ui;

import android.view.View;

import entities.VideoItem;

public class SavedVideoMoreClickListener implements View.OnClickListener {

    public final VideoAdapter2 adapter;
    public final VideoItem item;
    public final int position;

    public SavedVideoMoreClickListener(VideoAdapter2 adapter, VideoItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onMoreOptions(adapter.videos, item, position);
    }
}
