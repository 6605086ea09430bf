// Stand-in for the ad SDK's AdSize (adaptive banner size in dp).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int height;

    public AdSize(int height) {
        this.height = height;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // This stub always gives 50 dp, while the SDK derives the height from the width and the
        // screen.
        return new AdSize(50);
    }
}
