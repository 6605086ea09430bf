/*
 * Ends the banner fallback chain: when the native fallback also fails, it logs the code and passes
 * it as a string to the controller's listener.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class BannerErrorListener extends AdListener {

    public final BannerController banner;

    public BannerErrorListener(BannerController banner) {
        this.banner = banner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("ad_error", "error" + errorCode);
        banner.listener.onError("" + errorCode + "");
    }
}
