// Stand-in for ExoPlayer 2.11's DefaultLoadControl (not served in that API); the stand-in player buffers nothing.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
