// Stand-in for the ad SDK's interstitial core; remoteAd exists once a load was requested.
package com.google.android.gms.internal.ads;

public class InterstitialAdCore {
    public RemoteInterstitialAd remoteAd;
}
