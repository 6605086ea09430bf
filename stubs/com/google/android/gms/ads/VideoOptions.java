// Stand-in for the ad SDK's VideoOptions and its Builder.
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
