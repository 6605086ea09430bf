// Stand-in for the ad SDK's NativeAdOptions and its Builder.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {

    public static class Builder {
        public VideoOptions videoOptions;

        public NativeAdOptions build() {
            // The builder's videoOptions are dropped here.
            return new NativeAdOptions();
        }
    }
}
