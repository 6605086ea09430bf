package app.ads;

import android.util.Log;

import o5.c_2;
import o5.h_2;

/**
 * Listens to the banner that NativeAdLoader2 falls back to.
 */
public class FallbackBannerListener extends c_2 {

    public final NativeAdLoader2 owner;
    public final h_2 adView;

    public FallbackBannerListener(NativeAdLoader2 owner, h_2 adView) {
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public void s(int errorCode) {
        Log.d("ad_error", "error" + errorCode);
        if (owner.listener != null) {
            owner.listener.onError("" + errorCode);
        }
    }

    @Override
    public void A() {
        owner.show(adView);
    }
}
