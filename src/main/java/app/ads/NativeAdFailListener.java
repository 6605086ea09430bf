/*
 * When the native fallback load fails, clears the manager's loaded flag so NativeAdManager.show()
 * does not open the full-screen native ad.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class NativeAdFailListener extends AdListener {

    public final NativeAdManager owner;

    public NativeAdFailListener(NativeAdManager owner) {
        this.owner = owner;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("AdClass", "onAdFailedToLoad: " + errorCode);
        owner.loaded = false;
    }
}
