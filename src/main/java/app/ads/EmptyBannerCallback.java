/*
 * Video lifecycle callback that ignores every event; the controller argument is not kept.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public class EmptyBannerCallback extends VideoController.VideoLifecycleCallbacks {

    public EmptyBannerCallback(BannerController banner) {

    }

    @Override
    public void onVideoEnd() {
    }
}
