/*
 * Deprecated base holder for an ad view's video controller, extras bundle, and overlay and video
 * flags; trackView does nothing.
 */
package ads.mediation.config;

import android.os.Bundle;
import android.view.View;

import adtypes.PlaybackController;

@Deprecated
public class AdViewData {
    public PlaybackController videoController;
    public Bundle extras = new Bundle();
    public boolean hasOverlay;
    public boolean hasVideo;

    @Deprecated
    public void trackView(View view) {
    }
}
