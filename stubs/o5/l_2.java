// Stand-in for the ad SDK's InterstitialAd: a load fills only when a test queued an interstitial; show reports opened, then closed.
package o5;

import android.content.Context;

import o6.im2;
import o6.nk2;

public class l_2 {
    public final im2 a = new im2();
    public String adUnitId;
    public c_2 listener;

    public l_2(Context context) {
    }

    public void c(String id) {
        this.adUnitId = id;
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        if (a.e == null) {
            a.e = new nk2();
        }
        final nk2 remote = a.e;
        if (!AdQueue.takeInterstitial()) {
            AdQueue.postNoFill(listener);
            return;
        }
        AdQueue.post(new Runnable() {
            @Override
            public void run() {
                remote.loaded = true;
                if (listener != null) listener.A();
            }
        });
    }

    public void e() {
        if (a.e == null || !a.e.loaded) return;
        a.e.loaded = false;
        if (listener != null) listener.F();
        AdQueue.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.r();
            }
        });
    }
}
