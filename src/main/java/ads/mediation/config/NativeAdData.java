/*
 * Deprecated native ad holder that adds text, call-to-action, icon, images, price, star rating and
 * store fields to the ad view data.
 */
package ads.mediation.config;

import java.util.List;

import nativeads.NativeContent;

@Deprecated
public class NativeAdData extends AdViewData {
    public String body;
    public String callToAction;
    public String headline;
    public NativeContent.Image icon;
    public List<NativeContent.Image> images;
    public String price;
    public double starRating;
    public String store;
}
