// Stand-in for the ad SDK's AdListener: every callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    /** Hands the error's code to onAdFailedToLoad(int). */
    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
