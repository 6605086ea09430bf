/*
 * Deprecated native content ad holder that adds advertiser, text, call-to-action, icon and image
 * fields to the ad view data.
 */
package ads.mediation.config;

import java.util.List;

import nativeads.NativeContent;

@Deprecated
public class NativeAdContent extends AdViewData {
    public String advertiser;
    public String body;
    public String callToAction;
    public String headline;
    public NativeContent.Image icon;
    public List<NativeContent.Image> images;
}
