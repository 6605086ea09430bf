// Stand-in for ExoPlayer 2.11's AspectRatioFrameLayout (not served in that API): its resize modes.
package com.google.android.exoplayer2.ui;

/**
 * This stub holds only the constants, while ExoPlayer's class is a FrameLayout view.
 */
public final class AspectRatioFrameLayout {

    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FILL = 3;
    public static final int RESIZE_MODE_ZOOM = 4;

    private AspectRatioFrameLayout() {
    }
}
