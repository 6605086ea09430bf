// Stand-in for the ad SDK's InterstitialAd: a load fills only when a test queued an interstitial; show reports opened, then closed.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.InterstitialAdCore;
import com.google.android.gms.internal.ads.RemoteInterstitialAd;

public class InterstitialAd {
    public final InterstitialAdCore core = new InterstitialAdCore();
    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
        this.adUnitId = id;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No ad unit id is required here, though the SDK's loadAd throws IllegalStateException without
     * one.
     */
    public void loadAd(AdRequest request) {
        if (core.remoteAd == null) {
            core.remoteAd = new RemoteInterstitialAd();
        }
        final RemoteInterstitialAd remote = core.remoteAd;
        if (!AdQueue.takeInterstitial()) {
            AdQueue.postNoFill(listener);
            return;
        }
        AdQueue.post(new Runnable() {
            @Override
            public void run() {
                remote.loaded = true;
                if (listener != null) listener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (core.remoteAd == null || !core.remoteAd.loaded) return;
        core.remoteAd.loaded = false;
        if (listener != null) listener.onAdOpened();
        AdQueue.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdClosed();
            }
        });
    }
}
