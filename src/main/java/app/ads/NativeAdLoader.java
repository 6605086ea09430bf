/*
 * Listens to the interstitial held by NativeAdManager. When the interstitial closes, it runs the
 * app-wide callback and starts the next interstitial load. When a load fails, it requests a native
 * ad for the admob_native unit instead. NativeAdReceiver stores that ad in the manager, and
 * NativeAdFailListener records its failure by clearing the loaded flag. show() later uses
 * whichever of the two is ready.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.zenlavex.videocall.newvideoplayer.AdClass.MyApp;
import com.zenlavex.videocall.newvideoplayer.R;

import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilderTask;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.ClientFactory;
import com.google.android.gms.internal.ads.ClientRegistry;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.RemoteAdLoader;

import adlog.AdLog;

public class NativeAdLoader extends AdListener {

    /**
     * Manager that supplies the context for the fallback and is reloaded after each close.
     */
    public final NativeAdManager owner;

    public NativeAdLoader(NativeAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        Log.e("AdClass", "onAdClosed: ");
        // The callback is read from the app-wide manager, where NativeAdManager.show() stores it,
        // and is given owner's context.
        if (MyApp.getInstance().adManager.adCallback != null) {
            MyApp.getInstance().adManager.adCallback.onFinished(owner.context);
        }
        // Reloads after the close so a fresh interstitial can be ready for the next show().
        owner.loadAd();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
        Log.e("AdClass", "onAdLoaded: ");
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Fall back to a native ad when the interstitial fails.
        Context context = owner.context;
        String adUnitId = context.getResources().getString(R.string.admob_native);
        Preconditions.checkNotNull(context, "context cannot be null");
        ClientFactory client = ClientRegistry.INSTANCE.clientFactory;
        AdapterCreator adapterFactory = new AdapterCreator();
        Objects.requireNonNull(client);
        RemoteAdLoader loaderBuilder = new AdLoaderBuilderTask(client, context, adUnitId, adapterFactory).create(context, false);
        // Stores the arriving native ad in owner and sets owner.loaded, destroying any ad stored
        // earlier.
        NativeAdReceiver receiver = new NativeAdReceiver(owner);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Registration failures are only logged; building continues.
            loaderBuilder.setNativeAdListener(new NativeAdLoadedListenerWrapper(receiver));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = videoOptions;
        NativeAdOptions adOptions = optionsBuilder.build();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(adOptions));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }
        // On native failure owner.loaded becomes false, and nothing retries.
        NativeAdFailListener failListener = new NativeAdFailListener(owner);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.setAdListener(new AdListenerWrapper(failListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // A build failure is logged and ends the method with no request sent, leaving owner's
            // state unchanged.
            adLoader = new AdLoader(context, loaderBuilder.build());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            return;
        }
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Each failed interstitial load starts one new native request.
        adLoader.loadAd(new AdRequest(requestBuilder));
    }
}
