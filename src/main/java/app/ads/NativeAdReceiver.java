package app.ads;

import android.os.RemoteException;
import android.util.Log;

import o6.a5_2;

import q5.k_2;

public class NativeAdReceiver implements k_2.a_2 {
    public final NativeAdManager owner;

    public NativeAdReceiver(NativeAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void e(k_2 unifiedNativeAd) {
        Log.e("AdClass", "onUnifiedNativeAdLoaded: ");
        // show() needs both loaded and a non-null nativeAd before it opens the full-screen screen.
        owner.loaded = true;
        if (owner.nativeAd != null) {
            // Release the previous ad before replacing it.
            a5_2 previousAd = (a5_2) owner.nativeAd;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                previousAd.a.destroy();
            } catch (RemoteException e) {
                s5.a_2.c2("", e);
            }
            // Cleared even when destroy fails, so the new ad always takes the slot.
            owner.nativeAd = null;
        }
        owner.nativeAd = unifiedNativeAd;
    }
}
