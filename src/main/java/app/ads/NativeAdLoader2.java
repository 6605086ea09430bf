package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenlavex.videocall.newvideoplayer.R;

import o5.s_2;

import o6.i5_2;
import o6.kk2;
import o6.o2_2;
import o6.rj2;
import o6.si2;
import o6.ta;
import o6.wj2;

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
        if (!isOnline()) {
            listener.onError("No Internet Connection");
            return;
        }
        String adUnitId = activity.getResources().getString(R.string.small_native_admob);
        kk2 loaderBuilder = new rj2(wj2.j.b, activity, adUnitId, new ta()).b(activity, false);
        try {
            loaderBuilder.N5(new i5_2(new NativeAdPopulator(this)));
        } catch (RemoteException e) {
            s5.a_2.h2("Failed to add google native ad listener", e);
        }
        q5.d_2.a_2 optionsBuilder = new q5.d_2.a_2();
        optionsBuilder.d = new s_2.a_2().a();
        try {
            loaderBuilder.T2(new o2_2(optionsBuilder.a()));
        } catch (RemoteException e) {
            s5.a_2.h2("Failed to specify native ad options", e);
        }
        try {
            loaderBuilder.g5(new si2(new BannerRetryListener(this)));
        } catch (RemoteException e) {
            s5.a_2.h2("Failed to set AdListener.", e);
        }
        o5.d_2 adLoader;
        try {
            adLoader = new o5.d_2(activity, loaderBuilder.X5());
        } catch (RemoteException e) {
            s5.a_2.c2("Failed to build AdLoader.", e);
            return;
        }
        adLoader.a(new o5.e_2(new o5.e_2.a_2()));
    }

    /** Replaces whatever the container held with the loaded ad, centred, and reports it. */
    public void show(View adView) {
        container.removeAllViews();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.addView(adView, layoutParams);
        if (listener != null) {
            listener.onLoaded();
        }
    }

    public boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public interface LoadListener {
        void onLoaded();

        void onError(String error);
    }
}
