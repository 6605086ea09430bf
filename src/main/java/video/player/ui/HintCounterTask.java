/*
 * Timer task that raises the player activity's pendingIndex by one per run, so counting from 0 it
 * stops at 2.
 */
package video.player.ui;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoPlayerActivity;

import java.util.TimerTask;

public class HintCounterTask extends TimerTask {
    public final VideoPlayerActivity activity;

    public HintCounterTask(VideoPlayerActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void run() {
        if (activity.pendingIndex < 2) {
            activity.pendingIndex = activity.pendingIndex + 1;
        }
    }
}
