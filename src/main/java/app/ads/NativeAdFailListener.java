package app.ads;

import android.util.Log;

import o5.c_2;

public class NativeAdFailListener extends c_2 {

    public final NativeAdManager owner;

    public NativeAdFailListener(NativeAdManager owner) {
        this.owner = owner;
    }
    @Override
    public void s(int errorCode) {
        Log.e("AdClass", "onAdFailedToLoad: " + errorCode);
        // With loaded false, show() ignores any nativeAd still held.
        owner.loaded = false;
    }
}
