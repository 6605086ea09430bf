// Stand-in for ExoPlayer 2.11's DefaultTrackSelector (not served in that API); the stand-in player selects no tracks.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
