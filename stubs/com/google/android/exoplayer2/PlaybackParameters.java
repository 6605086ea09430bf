// Stand-in for ExoPlayer 2.11's PlaybackParameters (not served in that API): speed, pitch and skip-silence.
package com.google.android.exoplayer2;

public final class PlaybackParameters {

    public final float speed;
    public final float pitch;
    public final boolean skipSilence;

    /**
     * There is no check that speed and pitch exceed 0, which ExoPlayer makes.
     */
    public PlaybackParameters(float speed, float pitch, boolean skipSilence) {
        this.speed = speed;
        this.pitch = pitch;
        this.skipSilence = skipSilence;
    }
}
