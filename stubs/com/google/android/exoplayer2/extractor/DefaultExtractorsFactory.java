// Stand-in for ExoPlayer 2.11's DefaultExtractorsFactory (not served in that API); the stand-in player reads media with MediaMetadataRetriever.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
