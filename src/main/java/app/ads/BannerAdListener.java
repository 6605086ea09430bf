/*
 * Watches an adaptive banner load started by BannerController. On success it clears the
 * controller's container, adds the banner centered horizontally at wrap-content size, and reports
 * onLoaded. On failure it builds a native ad loader for the small native unit instead. That loader
 * uses BannerNativePopulator to show a loaded native ad in the same container, and
 * BannerErrorListener to report a second failure as an error code. Both paths read the
 * controller's activity, container and listener, so load() must have set them before any callback
 * arrives.
 */
package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.widget.RelativeLayout;

import com.zenlavex.videocall.newvideoplayer.R;

import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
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

public class BannerAdListener extends AdListener {

    /**
     * Controller whose activity, container and listener were set by its load() call; also passed
     * on to the native fallback's listeners.
     */
    public final BannerController banner;
    /**
     * The banner this listener watches; it is added to the container only on a successful load.
     */
    public final AdView adView;

    public BannerAdListener(BannerController banner, AdView adView) {
        this.banner = banner;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.e("BannerAdClass", "onAdFailedToLoad: " + error.toString());
        // Fall back to a small native ad when the banner fails.
        Activity activity = banner.activity;
        String adUnitId = activity.getResources().getString(R.string.small_native_admob);
        Preconditions.checkNotNull(activity, "context cannot be null");
        ClientFactory client = ClientRegistry.INSTANCE.clientFactory;
        AdapterCreator adapterFactory = new AdapterCreator();
        Objects.requireNonNull(client);
        // Bound to this activity and the small_native_admob unit; each setter below configures it
        // before build() builds the loader.
        RemoteAdLoader loaderBuilder = new AdLoaderBuilderTask(client, activity, adUnitId, adapterFactory).create(activity, false);
        // Receives the loaded native ad and puts it into banner.container, replacing whatever is
        // there.
        BannerNativePopulator populator = new BannerNativePopulator(banner);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // A failure to register the listener is only logged, and building the loader
            // continues.
            loaderBuilder.setNativeAdListener(new NativeAdLoadedListenerWrapper(populator));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        // Default video options, set directly on the builder's field before build().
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
        // A failure of the native fallback reaches banner.listener.onError as the numeric code; no
        // further fallback follows.
        BannerErrorListener errorListener = new BannerErrorListener(banner);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.setAdListener(new AdListenerWrapper(errorListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If building fails, the error is logged and the method returns without sending a
            // request or calling any listener.
            adLoader = new AdLoader(activity, loaderBuilder.build());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            return;
        }
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Request with default settings.
        adLoader.loadAd(new AdRequest(requestBuilder));
    }

    @Override
    public void onAdLoaded() {
        // The listener is told before the banner is attached to the container.
        banner.listener.onLoaded();
        // Clearing first leaves only this banner in the container, dropping any earlier ad.
        banner.container.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Same wrap-content, horizontally centered placement that the native fallback uses.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        banner.container.addView(adView, layoutParams);
    }
}
