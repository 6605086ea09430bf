/*
 * Ignores the video lifecycle events of native ads; the loader argument is discarded.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public class EmptyNativeCallback extends VideoController.VideoLifecycleCallbacks {
    public EmptyNativeCallback(NativeAdLoader2 loader2) {

    }
    @Override
    public void onVideoEnd() {

    }
}
