package app.ads;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.widget.RelativeLayout;

import com.zenlavex.videocall.newvideoplayer.R;

import java.util.Objects;

import o5.c_2;
import o5.h_2;
import o5.m_2;
import o5.s_2;

import o6.i5_2;
import o6.kk2;
import o6.lj2;
import o6.o2_2;
import o6.rj2;
import o6.si2;
import o6.ta;
import o6.wj2;

public class BannerAdListener extends c_2 {

    public final BannerController banner;
    public final h_2 adView;

    public BannerAdListener(BannerController banner, h_2 adView) {
        this.banner = banner;
        this.adView = adView;
    }

    @Override
    public void u(m_2 error) {
        Log.e("BannerAdClass", "onAdFailedToLoad: " + error.toString());
        // Fall back to a small native ad when the banner fails.
        Activity activity = banner.activity;
        String adUnitId = activity.getResources().getString(R.string.small_native_admob);
        s5.a_2.i(activity, "context cannot be null");
        lj2 client = wj2.j.b;
        ta adapterFactory = new ta();
        Objects.requireNonNull(client);
        // Bound to this activity and the small_native_admob unit; each setter below configures it
        // before X5() builds the loader.
        kk2 loaderBuilder = (kk2) new rj2(client, activity, adUnitId, adapterFactory).b(activity, false);
        BannerNativePopulator populator = new BannerNativePopulator(banner);
        // Each setter has its own try, so a failure is logged and the later steps still run.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.N5(new i5_2(populator));
        } catch (RemoteException e) {
            s5.a_2.h2("Failed to add google native ad listener", e);
        }
        s_2 videoOptions = new s_2.a_2().a();
        q5.d_2.a_2 optionsBuilder = new q5.d_2.a_2();
        // Default video options travel inside the native ad options.
        optionsBuilder.d = videoOptions;
        q5.d_2 adOptions = optionsBuilder.a();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.T2(new o2_2(adOptions));
        } catch (RemoteException e) {
            s5.a_2.h2("Failed to specify native ad options", e);
        }
        // Failures of the fallback go to BannerErrorListener, which passes the numeric code to the
        // banner's listener.
        BannerErrorListener errorListener = new BannerErrorListener(banner);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.g5(new si2(errorListener));
        } catch (RemoteException e) {
            s5.a_2.h2("Failed to set AdListener.", e);
        }
        o5.d_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new o5.d_2(activity, loaderBuilder.X5());
        } catch (RemoteException e) {
            s5.a_2.c2("Failed to build AdLoader.", e);
            return;
        }
        o5.e_2.a_2 requestBuilder = new o5.e_2.a_2();
        adLoader.a(new o5.e_2(requestBuilder));
    }

    @Override
    public void A() {
        // listener is not checked for null here, so load() must have been given one.
        banner.listener.onLoaded();
        // Removes any earlier ad before the new banner is centred in the container.
        banner.container.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        banner.container.addView(adView, layoutParams);
    }
}
