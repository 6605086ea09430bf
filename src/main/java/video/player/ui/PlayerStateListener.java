/*
 * ExoPlayer event listener that keeps the video player activity's fields in step with playback. It
 * sets hasStarted on play-state changes and follows playlist moves by updating currentIndex and
 * the title. It shows an error dialog on player errors; other events are ignored or go to the
 * interface defaults.
 */
package video.player.ui;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoPlayerActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import dialogs.PlaybackErrorDialog;

public class PlayerStateListener implements Player.EventListener {
    public final VideoPlayerActivity activity;

    public PlayerStateListener(VideoPlayerActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The condition reduces to playWhenReady alone, so hasStarted is true only when
        // playWhenReady is false, whatever the state (3 is ready).
        if (playWhenReady && playbackState == 3 || playWhenReady) {
            activity.hasStarted = false;
        } else {
            activity.hasStarted = true;
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // The window index is compared with currentIndex, so the index and title are updated only
        // when playback has moved to another playlist item.
        int current = activity.player.getCurrentWindowIndex();
        if (current != activity.currentIndex) {
            activity.currentIndex = current;
            // The title is read from videoList at the player's index, so that list must line up
            // with the player's windows.
            activity.titleText.setText(activity.videoList.get(current).title);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters settings) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        new PlaybackErrorDialog(activity).show();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onSeekProcessed() {
    }
}
