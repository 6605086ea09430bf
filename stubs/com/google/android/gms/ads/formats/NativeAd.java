// Stand-in for the ad SDK's NativeAd and its Image.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class NativeAd {

    public static class Image {
        public final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
