package video.player.ui;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoPlayerActivity;

import dialogs.PlaybackErrorDialog;
import playback.MediaTimeline;
import playback.PlaybackError;
import playback.PlaybackSettings;
import playback.PlayerEngine;
import playback.StateListenerDefaults;
import selection.TrackSelections;
import tracks.TrackGroups;

public class PlayerStateListener implements PlayerEngine.StateListener {
    public final VideoPlayerActivity activity;

    public PlayerStateListener(VideoPlayerActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Forwards to shared default handling instead of leaving these empty.
        StateListenerDefaults.onIsPlayingChanged(this, isPlaying);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        StateListenerDefaults.onPlaybackSuppressionReasonChanged(this, reason);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Reduces to playWhenReady alone: hasStarted is false whenever playback is requested, in
        // any state, and true otherwise.
        if (playWhenReady && playbackState == 3 || playWhenReady) {
            activity.hasStarted = false;
        } else {
            activity.hasStarted = true;
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        int current = activity.player.getCurrentWindowIndex();
        // Only syncs when the window index actually changed.
        if (current != activity.currentIndex) {
            activity.currentIndex = current;
            // videoList must share indices with the player's windows, or the wrong title or an
            // out-of-range index follows.
            activity.titleText.setText(activity.videoList.get(current).title);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackSettings settings) {
    }

    @Override
    public void onTimelineChanged(MediaTimeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTimelineRefreshed(MediaTimeline timeline, int reason) {
        StateListenerDefaults.onTimelineRefreshed(this, timeline, reason);
    }

    @Override
    public void onTracksChanged(TrackGroups trackGroups, TrackSelections trackSelections) {
    }

    @Override
    public void onPlayerError(PlaybackError error) {
        // Every error shows a new dialog; nothing here retries playback.
        new PlaybackErrorDialog(activity).show();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onSeekProcessed() {
    }
}
