package app.ads;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.zenlavex.videocall.newvideoplayer.R;

import o5.c_2;
import o5.e_2;
import o5.f_2;
import o5.h_2;

public class BannerRetryListener extends c_2 {

    public final NativeAdLoader2 owner;

    public BannerRetryListener(NativeAdLoader2 owner) {
        this.owner = owner;
    }

    @Override
    public void s(int errorCode) {
        Log.d("ad_error", "error" + errorCode);
        h_2 adView = new h_2(owner.activity);
        Display display = owner.activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Width in dp, truncated. For example, 1440 px at density 3.5 gives 411.
        int adWidth = (int) (adWidthPixels / density);
        adView.setAdSize(f_2.a(owner.activity, adWidth));
        adView.setAdUnitId(owner.activity.getResources().getString(R.string.admob_banner));
        adView.setAdListener(new FallbackBannerListener(owner,adView));
        e_2.a_2 builder = new e_2.a_2();
        e_2 build = new e_2(builder);
        adView.a(build);
    }
}
