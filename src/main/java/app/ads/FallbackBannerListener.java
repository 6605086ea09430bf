/*
 * Routes the fallback banner's outcome to its NativeAdLoader2: a load places the banner in the
 * loader's container, and a failure reports the error code as text.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Listens to the banner that NativeAdLoader2 falls back to.
 */
public class FallbackBannerListener extends AdListener {

    public final NativeAdLoader2 owner;
    public final AdView adView;

    public FallbackBannerListener(NativeAdLoader2 owner, AdView adView) {
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("ad_error", "error" + errorCode);
        // The loader's listener is optional here, so a failure is only logged when none is set.
        if (owner.listener != null) {
            owner.listener.onError("" + errorCode);
        }
    }

    @Override
    public void onAdLoaded() {
        owner.show(adView);
    }
}
