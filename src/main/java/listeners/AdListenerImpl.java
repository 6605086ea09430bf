/*
 * Overrides only the failure callback, which logs the error code under the MainStartActivity tag;
 * loading and other events keep AdListener's empty defaults.
 */
package listeners;

import android.util.Log;

import com.zenlavex.videocall.newvideoplayer.Splashexit.Activity.MainStartActivity;

import com.google.android.gms.ads.AdListener;

/**
 * Load listener of MainStartActivity's native ad. On a failure the cross-promotion block that
 * loadNativeAd set stays as it is.
 */
public class AdListenerImpl extends AdListener {
    public final MainStartActivity activity;

    public AdListenerImpl(MainStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("MainStartActivity", "onAdFailedToLoad: " + errorCode);
    }
}
