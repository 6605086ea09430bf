// Stand-in for ExoPlayer 2.11's Timeline (not served in that API): the stand-in player holds one window.
package com.google.android.exoplayer2;

/**
 * This class is empty and concrete, unlike ExoPlayer's abstract Timeline with its window and
 * period queries.
 */
public class Timeline {
}
