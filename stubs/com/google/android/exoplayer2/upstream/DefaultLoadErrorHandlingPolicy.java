// Stand-in for ExoPlayer 2.11's DefaultLoadErrorHandlingPolicy (not served in that API); the stand-in player reports a failed read at once.
package com.google.android.exoplayer2.upstream;

public class DefaultLoadErrorHandlingPolicy {
}
