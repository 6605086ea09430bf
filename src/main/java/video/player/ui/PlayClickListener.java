/*
 * Click listener that asks the player activity to decrease playback speed, passing its current
 * speedPercent.
 */
package video.player.ui;

import android.view.View;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoPlayerActivity;

public class PlayClickListener implements View.OnClickListener{
    public final VideoPlayerActivity activity;

    public PlayClickListener(VideoPlayerActivity activity_){
        this.activity = activity_;
    }

    @Override
    public final void onClick(View v) {
        activity.decreaseSpeed(activity.speedPercent);
    }
}
