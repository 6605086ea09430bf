// Stand-in for ExoPlayer 2.11's DefaultDataSourceFactory (not served in that API); the stand-in player opens files itself.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {

    /**
     * Both arguments are ignored here.
     */
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
