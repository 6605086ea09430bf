/*
 * On click, shows the player's timer layout, then simulates a click on the expand-options button
 * so that button's own listener runs.
 */
package video.player.ui;

import android.view.View;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoPlayerActivity;

public class PlayOverlayClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public PlayOverlayClickListener(VideoPlayerActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {
        activity.timerLayout.setVisibility(View.VISIBLE);
        activity.expandOptionsButton.performClick();
    }
}
