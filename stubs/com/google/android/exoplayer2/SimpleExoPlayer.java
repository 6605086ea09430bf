// Stand-in for ExoPlayer 2.11's SimpleExoPlayer (not served in that API): no renderer, the real playback state of its media.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable endTask = this::onReachedEnd;
    private Runnable loadTask;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private PlaybackParameters playbackParameters = new PlaybackParameters(1.0f, 1.0f, false);
    private int audioSessionId;
    /** 0 while the duration is not known. */
    private long durationMs;
    /** The position at baseRealtimeMs; while playing it moves on with the clock at the set speed. */
    private long basePositionMs;
    private long baseRealtimeMs;
    /** What the listeners were last told, so that they hear only of changes. */
    private boolean toldPlayWhenReady;
    private int toldState = STATE_IDLE;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    /** Reading the media is posted, as a real load ends later: listeners added right after prepare hear of it. */
    public void prepare(MediaSource mediaSource) {
        handler.removeCallbacks(endTask);
        if (loadTask != null) {
            handler.removeCallbacks(loadTask);
        }
        final Uri uri = mediaSource.getUri();
        loadTask = () -> {
            loadTask = null;
            load(uri);
        };
        // The position is kept and only clamped at load, unlike ExoPlayer's prepare(MediaSource),
        // which resets it to the start.
        durationMs = 0;
        audioSessionId = 0;
        setState(STATE_BUFFERING);
        handler.post(loadTask);
    }

    private void load(Uri uri) {
        long duration;
        boolean hasAudio;
        try {
            String scheme = uri.getScheme();
            String path = scheme == null || "file".equals(scheme) ? uri.getPath() : null;
            // Media is opened and probed here with MediaMetadataRetriever instead of being
            // extracted and decoded as in ExoPlayer; a failure in either step reaches listeners as
            // onPlayerError.
            InputStream in = path != null ? new FileInputStream(path) : context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            in.close();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            if (path != null) {
                retriever.setDataSource(path);
            } else {
                retriever.setDataSource(context, uri);
            }
            String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = durationText == null ? 0 : Long.parseLong(durationText);
            hasAudio = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
            retriever.release();
        } catch (IOException | RuntimeException e) {
            ExoPlaybackException error = new ExoPlaybackException(e);
            for (EventListener listener : listeners) {
                listener.onPlayerError(error);
            }
            setState(STATE_IDLE);
            return;
        }
        durationMs = duration;
        if (hasAudio) {
            audioSessionId = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).generateAudioSessionId();
        }
        basePositionMs = clamp(basePositionMs);
        for (EventListener listener : listeners) {
            // Listeners get an empty Timeline with no windows or duration, unlike ExoPlayer, whose
            // timeline describes the prepared media.
            listener.onTimelineChanged(new Timeline(), TIMELINE_CHANGE_REASON_PREPARED);
        }
        setState(STATE_READY);
    }

    private long clamp(long positionMs) {
        if (durationMs > 0 && positionMs > durationMs) {
            return durationMs;
        }
        return Math.max(0, positionMs);
    }

    /** Fixes the position reached so far, before the speed, play state or position changes. */
    private void rebase() {
        basePositionMs = getCurrentPosition();
        baseRealtimeMs = SystemClock.elapsedRealtime();
    }

    /** Sets the state, plans the end of the media while it plays, and tells the listeners of a change. */
    private void setState(int state) {
        boolean wasPlaying = toldPlayWhenReady && toldState == STATE_READY;
        rebase();
        playbackState = state;
        handler.removeCallbacks(endTask);
        if (isPlaying() && durationMs > 0) {
            handler.postDelayed(endTask, (long) Math.ceil((durationMs - basePositionMs) / playbackParameters.speed));
        }
        if (toldPlayWhenReady == playWhenReady && toldState == playbackState) {
            return;
        }
        toldPlayWhenReady = playWhenReady;
        toldState = playbackState;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
        if (wasPlaying != isPlaying()) {
            for (EventListener listener : listeners) {
                listener.onIsPlayingChanged(isPlaying());
            }
        }
    }

    /** Repeat starts the one media item over (no change of window); otherwise playback ends. */
    private void onReachedEnd() {
        if (repeatMode != REPEAT_MODE_OFF) {
            // No onPositionDiscontinuity is sent on this restart, though ExoPlayer reports one
            // when it repeats.
            basePositionMs = 0;
            baseRealtimeMs = SystemClock.elapsedRealtime();
            setState(STATE_READY);
        } else {
            basePositionMs = durationMs;
            baseRealtimeMs = SystemClock.elapsedRealtime();
            setState(STATE_ENDED);
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            rebase();
            this.playWhenReady = playWhenReady;
            setState(playbackState);
        }
    }

    public boolean isPlaying() {
        return playWhenReady && playbackState == STATE_READY;
    }

    /** Before the media is read its duration is unknown, so the position is clamped once it is. */
    @Override
    public void seekTo(long positionMs) {
        rebase();
        // No onPositionDiscontinuity is sent for the seek, unlike ExoPlayer, which reports a seek
        // discontinuity.
        basePositionMs = clamp(positionMs);
        int state = playbackState == STATE_ENDED && basePositionMs < durationMs ? STATE_READY : playbackState;
        setState(state);
        for (EventListener listener : listeners) {
            listener.onSeekProcessed();
        }
    }

    @Override
    public long getCurrentPosition() {
        long positionMs = basePositionMs;
        if (isPlaying()) {
            positionMs += (long) ((SystemClock.elapsedRealtime() - baseRealtimeMs) * playbackParameters.speed);
        }
        return clamp(positionMs);
    }

    public long getDuration() {
        return durationMs;
    }

    /** The player holds one media item. */
    public int getCurrentWindowIndex() {
        return 0;
    }

    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode != repeatMode) {
            this.repeatMode = repeatMode;
            for (EventListener listener : listeners) {
                listener.onRepeatModeChanged(repeatMode);
            }
        }
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        rebase();
        this.playbackParameters = playbackParameters != null ? playbackParameters : new PlaybackParameters(1.0f, 1.0f, false);
        setState(playbackState);
        for (EventListener listener : listeners) {
            listener.onPlaybackParametersChanged(this.playbackParameters);
        }
    }

    /** 0 until media with sound is prepared. */
    public int getAudioSessionId() {
        return audioSessionId;
    }

    /** Keeps the position unless reset, which also forgets the media. */
    public void stop(boolean reset) {
        if (loadTask != null) {
            handler.removeCallbacks(loadTask);
            loadTask = null;
        }
        rebase();
        if (reset) {
            basePositionMs = 0;
            durationMs = 0;
            audioSessionId = 0;
        }
        setState(STATE_IDLE);
    }

    /** The player is of no further use; listeners are no longer told. */
    public void release() {
        listeners.clear();
        stop(false);
        audioSessionId = 0;
    }
}
