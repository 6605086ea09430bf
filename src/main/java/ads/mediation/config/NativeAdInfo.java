/*
 * Plain mutable holder for a native ad's assets, media content, video controller and extras. It
 * also carries flags saying whether click handling and impression recording are overridden.
 */
package ads.mediation.config;

import android.os.Bundle;

import java.util.List;

import adtypes.PlaybackController;
import nativeads.NativeContent;

public class NativeAdInfo {
    public NativeContent.Image icon;
    public List<NativeContent.Image> images;
    public PlaybackController videoController;
    public String advertiser;
    public String body;
    public String callToAction;
    public String headline;
    public Object mediaContent;
    public boolean overrideClickHandling;
    public boolean overrideImpressionRecording;
    public String price;
    /**
     * Boxed, so it stays null until set.
     */
    public Double starRating;
    public String store;
    public Bundle extras = new Bundle();
}
