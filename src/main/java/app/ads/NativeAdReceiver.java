/*
 * Stores each loaded native ad in NativeAdManager and marks it loaded, so show() can open the
 * full-screen ad. Any ad stored earlier is destroyed first, so the manager holds at most one.
 */
package app.ads;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;

import adlog.AdLog;

public class NativeAdReceiver implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdManager owner;

    public NativeAdReceiver(NativeAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        Log.e("AdClass", "onUnifiedNativeAdLoaded: ");
        owner.loaded = true;
        if (owner.nativeAd != null) {
            // Release the previous ad before replacing it.
            UnifiedNativeAdImpl previousAd = (UnifiedNativeAdImpl) owner.nativeAd;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // A remote failure while destroying is logged, and the new ad is stored anyway.
                previousAd.remote.destroy();
            } catch (RemoteException e) {
                AdLog.error("", e);
            }
            owner.nativeAd = null;
        }
        owner.nativeAd = unifiedNativeAd;
    }
}
