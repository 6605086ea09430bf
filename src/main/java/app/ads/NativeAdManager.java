/*
 * Decides what to show at an ad break: the interstitial if it is ready, otherwise a stored native
 * ad in a full-screen activity, otherwise nothing. Its listeners fill its fields: NativeAdReceiver
 * stores nativeAd and sets loaded, and NativeAdFailListener clears loaded.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.zenlavex.videocall.newvideoplayer.AdClass.MyApp;
import com.zenlavex.videocall.newvideoplayer.AdClass.NativeFullScreen;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.internal.ads.InterstitialAdCore;
import com.google.android.gms.internal.ads.RemoteInterstitialAd;

import adlog.AdLog;

public class NativeAdManager {

    public Context context;
    public InterstitialAd adLoader;
    public UnifiedNativeAd nativeAd;

    public NativeAdCallback adCallback;
    /**
     * True after a native ad arrives, and false again once a later native load fails.
     */
    public boolean loaded = false;

    /**
     * Does nothing until adLoader is set.
     */
    public void loadAd() {
        if (adLoader != null) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest build = new AdRequest(builder);
            adLoader.loadAd(build);
        }
    }

    public void show(NativeAdCallback listener) {
        // Stored on the app-wide manager so NativeAdLoader.onAdClosed can call it once the
        // interstitial closes.
        MyApp.getInstance().adManager.adCallback = listener;

        if (adLoader != null) {
            InterstitialAdCore internalAd = adLoader.core;
            boolean isReady = false;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                RemoteInterstitialAd remoteAd = internalAd.remoteAd;
                if (remoteAd != null) {
                    // Readiness stays false when the remote ad is absent or the call fails, which
                    // moves on to the native path.
                    isReady = remoteAd.isLoaded();
                }
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            }
            if (isReady) {
                adLoader.show();
                return;
            }
        }
        if (nativeAd != null && loaded) {

            Intent intent = new Intent(context, NativeFullScreen.class);
            // NEW_TASK allows starting the activity from a context that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else {
            // Nothing can be shown, so the callback runs at once and a new interstitial load
            // starts.
            if (MyApp.getInstance().adManager.adCallback != null) {
                MyApp.getInstance().adManager.adCallback.onFinished(context);
            }
            loadAd();
        }
    }

    public interface NativeAdCallback {
        void onFinished(Context context);
    }
}
