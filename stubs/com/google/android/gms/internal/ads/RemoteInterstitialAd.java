// Stand-in for the ad SDK's remote interstitial; isLoaded() says whether it is ready to show.
package com.google.android.gms.internal.ads;

public class RemoteInterstitialAd {
    public boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }
}
