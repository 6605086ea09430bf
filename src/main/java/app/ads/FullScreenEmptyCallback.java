/*
 * Video lifecycle callback for the full-screen native ad that ignores every event and keeps
 * nothing from its argument.
 */
package app.ads;

import com.zenlavex.videocall.newvideoplayer.AdClass.NativeFullScreen;

import com.google.android.gms.ads.VideoController;

public class FullScreenEmptyCallback extends VideoController.VideoLifecycleCallbacks {
    public FullScreenEmptyCallback(NativeFullScreen nativeFullScreen) {

    }

    @Override
    public void onVideoEnd() {
    }
}
