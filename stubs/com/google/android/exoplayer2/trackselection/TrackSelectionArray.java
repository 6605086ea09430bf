// Stand-in for ExoPlayer 2.11's TrackSelectionArray (not served in that API): a listener parameter type.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
