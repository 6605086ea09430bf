// Stand-in for ExoPlayer 2.11's TrackGroupArray (not served in that API): a listener parameter type.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
