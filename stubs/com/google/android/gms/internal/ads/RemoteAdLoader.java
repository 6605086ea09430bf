// Stand-in for the ad SDK's native AdLoader builder and the loader it builds: delivers a queued native ad, else no fill.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.AdQueue;

public class RemoteAdLoader {
    public NativeAdLoadedListenerWrapper nativeListener;
    public AdListenerWrapper adListener;

    public void setNativeAdListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    public RemoteAdLoader build() throws RemoteException {
        return this;
    }

    /**
     * Unlike the SDK, nothing goes over the network. A queued native ad is posted to the native
     * listener if one is set; otherwise a no-fill error goes to the ad listener.
     */
    public void loadAd(AdRequestParcel request) throws RemoteException {
        final UnifiedNativeAdImpl ad = nativeListener == null ? null : AdQueue.takeNative();
        if (ad == null) {
            AdQueue.postNoFill(adListener == null ? null : adListener.listener);
            return;
        }
        AdQueue.post(new Runnable() {
            @Override
            public void run() {
                nativeListener.listener.onUnifiedNativeAdLoaded(ad);
            }
        });
    }
}
