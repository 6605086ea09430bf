package app.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.zenlavex.videocall.newvideoplayer.AdClass.MyApp;
import com.zenlavex.videocall.newvideoplayer.R;

import java.util.Objects;

import o5.c_2;
import o5.s_2;

import o6.i5_2;
import o6.kk2;
import o6.lj2;
import o6.o2_2;
import o6.rj2;
import o6.si2;
import o6.ta;
import o6.wj2;

public class NativeAdLoader extends c_2 {

    public final NativeAdManager owner;

    public NativeAdLoader(NativeAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void r() {
        Log.e("AdClass", "onAdClosed: ");
        // The callback is held app-wide and is null when show() was given none.
        if (MyApp.getInstance().adManager.adCallback != null) {
            MyApp.getInstance().adManager.adCallback.onFinished(owner.context);
        }
        owner.loadAd();
    }

    @Override
    public void F() {
    }

    @Override
    public void A() {
        Log.e("AdClass", "onAdLoaded: ");
    }
    @Override
    public void s(int errorCode) {
        // Fall back to a native ad when the interstitial fails.
        Context context = owner.context;
        String adUnitId = context.getResources().getString(R.string.admob_native);
        s5.a_2.i(context, "context cannot be null");
        lj2 client = wj2.j.b;
        ta adapterFactory = new ta();
        Objects.requireNonNull(client);
        // Bound to owner's context and the admob_native unit. Each setter below catches its own
        // failure so the rest still run.
        kk2 loaderBuilder = (kk2) new rj2(client, context, adUnitId, adapterFactory).b(context, false);
        NativeAdReceiver receiver = new NativeAdReceiver(owner);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.N5(new i5_2(receiver));
        } catch (RemoteException e) {
            s5.a_2.h2("Failed to add google native ad listener", e);
        }
        s_2 videoOptions = new s_2.a_2().a();
        q5.d_2.a_2 optionsBuilder = new q5.d_2.a_2();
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
        // A failed native load only clears owner.loaded; nothing retries from here.
        NativeAdFailListener failListener = new NativeAdFailListener(owner);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.g5(new si2(failListener));
        } catch (RemoteException e) {
            s5.a_2.h2("Failed to set AdListener.", e);
        }
        o5.d_2 adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new o5.d_2(context, loaderBuilder.X5());
        } catch (RemoteException e) {
            s5.a_2.c2("Failed to build AdLoader.", e);
            return;
        }
        o5.e_2.a_2 requestBuilder = new o5.e_2.a_2();
        adLoader.a(new o5.e_2(requestBuilder));
    }
}
