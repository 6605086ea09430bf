/*
 * Requests a native ad for the unit id in the string resources and shows what loads, centred, in a
 * container, reporting to a LoadListener. load first stores activity, container and listener in
 * fields, since isOnline, show and the ad listeners read them later. Delivered native ads go to
 * NativeAdPopulator; ad events go to BannerRetryListener, which leads to the banner fallback.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenlavex.videocall.newvideoplayer.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilderTask;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.ClientRegistry;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.RemoteAdLoader;

import adlog.AdLog;

/**
 * Loads a small native ad into a container; when none is filled, BannerRetryListener falls back to
 * a banner.
 */
public class NativeAdLoader2 {

    public Activity activity;
    public RelativeLayout container;
    public LoadListener listener;

    public void load(Activity activity, RelativeLayout container, LoadListener listener) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        // When offline no request is made; the listener gets the message at once and must not be
        // null here.
        if (!isOnline()) {
            listener.onError("No Internet Connection");
            return;
        }
        String adUnitId = activity.getResources().getString(R.string.small_native_admob);
        RemoteAdLoader loaderBuilder = new AdLoaderBuilderTask(ClientRegistry.INSTANCE.clientFactory, activity, adUnitId, new AdapterCreator()).create(activity, false);
        // Each builder setting sits in its own try, so a RemoteException there only logs a warning
        // and the load still goes on without that setting.
        try {
            loaderBuilder.setNativeAdListener(new NativeAdLoadedListenerWrapper(new NativeAdPopulator(this)));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.videoOptions = new VideoOptions.Builder().build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(optionsBuilder.build()));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(new BannerRetryListener(this)));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        // Unlike the settings above, failing to build aborts: the error is logged and the listener
        // is not called.
        try {
            adLoader = new AdLoader(activity, loaderBuilder.build());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            return;
        }
        // A request built from an empty builder, with nothing added to it.
        adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
    }

    /** Replaces whatever the container held with the loaded ad, centred, and reports it. */
    public void show(View adView) {
        container.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT keeps the ad at its own size; the rule centres it across the container's
        // width.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(adView, layoutParams);
        if (listener != null) {
            listener.onLoaded();
        }
    }

    /**
     * Reads activity, so load must have stored one first; a connecting network counts as online,
     * and no active network gives false.
     */
    public boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Results of load: onLoaded after an ad is placed, onError with a message or an error code as
     * text.
     */
    public interface LoadListener {
        void onLoaded();

        void onError(String error);
    }
}
