// Stand-in for ExoPlayer 2.11's ExoPlaybackException (not served in that API): the error a player reports.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    /**
     * ExoPlayer builds this only through static factories that also set an error type; here there
     * is only the cause.
     */
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
