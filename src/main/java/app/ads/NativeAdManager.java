package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.zenlavex.videocall.newvideoplayer.AdClass.MyApp;
import com.zenlavex.videocall.newvideoplayer.AdClass.NativeFullScreen;

import o5.e_2;
import o5.l_2;

import o6.im2;
import o6.nk2;

import q5.k_2;

public class NativeAdManager {

    public Context context;
    public l_2 adLoader;
    public k_2 nativeAd;

    public NativeAdCallback adCallback;
    public boolean loaded = false;

    public void loadAd() {
        if (adLoader != null) {
            e_2.a_2 builder = new e_2.a_2();
            e_2 build = new e_2(builder);
            adLoader.a(build);
        }
    }

    /**
     * A ready interstitial is shown first. Otherwise a loaded native ad opens full screen; failing
     * that, the callback runs at once and a reload starts.
     */
    public void show(NativeAdCallback listener) {
        // Stored before any branch so the close handler can reach it later.
        MyApp.getInstance().adManager.adCallback = listener;

        if (adLoader != null) {
            im2 internalAd = adLoader.a;
            boolean isReady = false;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                nk2 remoteAd = internalAd.e;
                if (remoteAd != null) {
                    isReady = remoteAd.l();
                }
            } catch (RemoteException e) {
                // A failed readiness check leaves isReady false.
                s5.a_2.n2("#007 Could not call remote method.", e);
            }
            if (isReady) {
                adLoader.e();
                return;
            }
        }
        if (nativeAd != null && loaded) {

            Intent intent = new Intent(context, NativeFullScreen.class);
            // Lets the start succeed when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else {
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
