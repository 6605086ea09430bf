// Stand-in for the ad SDK's wrapper of a native ad listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadedListenerWrapper {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public NativeAdLoadedListenerWrapper(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
