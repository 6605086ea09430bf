/*
 * Click listener that asks the player activity to increase playback speed, passing its current
 * speedPercent.
 */
package video.player.ui;

import android.view.View;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoPlayerActivity;

public class SeekClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public SeekClickListener(VideoPlayerActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public final void onClick(View v) {
        activity.increaseSpeed(activity.speedPercent);
    }
}
