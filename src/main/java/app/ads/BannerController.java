/*
 * Starts loading an adaptive anchored banner sized to the screen width. It keeps the activity,
 * container and listener that BannerAdListener and its fallbacks use to show the result. load()
 * stores all three before anything else, so isOnline() and the callbacks can read them. When
 * offline it reports an error and loads nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.zenlavex.videocall.newvideoplayer.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerController {

    public Activity activity;
    public BannerListener listener;
    public RelativeLayout container;

    public void load(Activity activity, RelativeLayout container, BannerListener bannerListener) {
        this.activity = activity;
        this.listener = bannerListener;
        this.container = container;
        if (!isOnline()) {
            listener.onError("No Internet Connection");
            return;
        }
        AdView adView = new AdView(activity);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Width in dp, truncated: a 1080 px wide screen at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));
        adView.setAdUnitId(activity.getResources().getString(R.string.admob_banner));
        adView.setAdListener(new BannerAdListener(this, adView));
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest build = new AdRequest(builder);
        adView.loadAd(build);
    }

    /**
     * Reads this.activity, so load() must have run first; true when the active network is
     * connected or connecting, false when there is no active network.
     */
    public boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService (Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Host callbacks: onLoaded after the banner or its native fallback is shown, onError with a
     * message or a numeric code as text.
     */
    public interface BannerListener {
        public void onLoaded();

        public void onError(String e);
    }

}
