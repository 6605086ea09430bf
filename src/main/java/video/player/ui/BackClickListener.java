/*
 * Click listener that makes any click on its view act as a back press in the video list activity.
 */
package video.player.ui;

import android.view.View;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoListActivity;

public class BackClickListener implements View.OnClickListener {
    public final VideoListActivity activity;

    public BackClickListener(VideoListActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
