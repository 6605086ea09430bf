// Stand-in for ExoPlayer 2.11's MediaSource (not served in that API): what a player is prepared with.
package com.google.android.exoplayer2.source;

import android.net.Uri;

/**
 * getUri is not part of ExoPlayer's MediaSource, which is read through its periods.
 */
public interface MediaSource {

    /** The media the stand-in player reads. */
    Uri getUri();
}
