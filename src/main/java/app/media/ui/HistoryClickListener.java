/*
 * Forwards a tap on a row to the HistoryAdapter's listener. It passes the adapter's current items
 * list, the row's video and the position captured when the row was bound.
 */
package app.media.ui;

import android.view.View;

import entities.VideoItem;

public class HistoryClickListener implements View.OnClickListener {

    public final HistoryAdapter adapter;
    public final VideoItem item;
    public final int position;

    public HistoryClickListener(HistoryAdapter adapter, VideoItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onVideoClick(adapter.items, item, position);
    }
}
