/*
 * When the load it listens to fails, starts an adaptive banner for the owner's activity in its
 * place. The banner is sized the same way as in BannerController, using the screen width in dp.
 * The owner and the new view are handed to FallbackBannerListener, which handles the banner's
 * result.
 */
package app.ads;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.zenlavex.videocall.newvideoplayer.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerRetryListener extends AdListener {

    public final NativeAdLoader2 owner;

    public BannerRetryListener(NativeAdLoader2 owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d("ad_error", "error" + errorCode);
        AdView adView = new AdView(owner.activity);
        Display display = owner.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Truncated dp width: 720 px at density 2.0 gives 360.
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(owner.activity, adWidth));
        adView.setAdUnitId(owner.activity.getResources().getString(R.string.admob_banner));
        adView.setAdListener(new FallbackBannerListener(owner,adView));
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest build = new AdRequest(builder);
        adView.loadAd(build);
    }
}
