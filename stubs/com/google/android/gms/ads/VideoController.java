// Stand-in for the ad SDK's VideoController: the stand-in's ads carry no video.
package com.google.android.gms.ads;

public class VideoController {

    public boolean hasVideoContent() {
        return false;
    }

    /**
     * The callbacks are dropped here, so onVideoEnd never fires.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
