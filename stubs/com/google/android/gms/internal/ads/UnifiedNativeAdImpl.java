// Stand-in for the ad SDK's native ad (UnifiedNativeAd implementation); a test fills its fields.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class UnifiedNativeAdImpl extends UnifiedNativeAd {
    public final Remote remote = new Remote();
    public List<NativeAd.Image> images = new ArrayList<>();
    public NativeAd.Image icon;
    public String headline, body, callToAction, price, store, advertiser;
    public Double starRating;
    public final VideoController videoController = new VideoController();

    @Override
    public String getAdvertiser() {
        return advertiser;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }

    @Override
    public String getStore() {
        return store;
    }

    @Override
    public VideoController getVideoController() {
        return videoController;
    }

    public static class Remote {
        /**
         * The body is empty here, while the SDK's destroy() releases the native ad.
         */
        public void destroy() throws RemoteException {
        }
    }
}
