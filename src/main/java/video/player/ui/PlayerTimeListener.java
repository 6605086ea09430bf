package video.player.ui;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoPlayerActivity;

import callbacks.ResumeChoiceListener;

public class PlayerTimeListener implements ResumeChoiceListener {
    public final VideoPlayerActivity activity;

    public PlayerTimeListener(VideoPlayerActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onStartOver() {
        activity.resumePosition = 0;
        activity.playCurrentVideo();
    }

    @Override
    public void onContinue() {
        // Saved positions are strings keyed by video id; a null or non-numeric value makes
        // parseLong throw NumberFormatException.
        activity.resumePosition = Long.parseLong(activity.positionStore.getResumePosition(activity.playableVideos.get(activity.currentIndex).videoId));
        activity.playCurrentVideo();
    }
}
