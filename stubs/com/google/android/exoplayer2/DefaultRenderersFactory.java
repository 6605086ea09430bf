// Stand-in for ExoPlayer 2.11's DefaultRenderersFactory (not served in that API); the stand-in player renders nothing.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {

    /**
     * The context is dropped, whereas ExoPlayer's factory keeps it to build renderers.
     */
    public DefaultRenderersFactory(Context context) {
    }
}
