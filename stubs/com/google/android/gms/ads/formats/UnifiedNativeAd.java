// Stand-in for the ad SDK's UnifiedNativeAd and its loaded-listener.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/**
 * Unlike the SDK's UnifiedNativeAd, this declares no getImages(), getIcon() or destroy().
 */
public abstract class UnifiedNativeAd {
    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract String getPrice();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract VideoController getVideoController();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
