// Stand-in for the ad SDK's UnifiedNativeAdView: a frame that keeps the asset views the code reads back.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    private View headline, body, callToAction, icon, price, starRating, store, advertiser;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View v) { headline = v; }
    public View getHeadlineView() { return headline; }
    public void setBodyView(View v) { body = v; }
    public View getBodyView() { return body; }
    public void setCallToActionView(View v) { callToAction = v; }
    public View getCallToActionView() { return callToAction; }
    public void setIconView(View v) { icon = v; }
    public View getIconView() { return icon; }
    public void setPriceView(View v) { price = v; }
    public View getPriceView() { return price; }
    public void setStarRatingView(View v) { starRating = v; }
    public View getStarRatingView() { return starRating; }
    public void setStoreView(View v) { store = v; }
    public View getStoreView() { return store; }
    public void setAdvertiserView(View v) { advertiser = v; }
    public View getAdvertiserView() { return advertiser; }
    /**
     * The image and media views are not kept here, unlike in the SDK, which keeps them and has
     * getters for them.
     */
    public void setImageView(View v) { }
    public void setMediaView(MediaView v) { }

    /**
     * Nothing is registered here, while the SDK's view binds the ad for click and impression
     * tracking.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
