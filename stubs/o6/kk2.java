// Stand-in for the ad SDK's native AdLoader builder and the loader it builds: delivers a queued native ad, else no fill.
package o6;

import android.os.RemoteException;

import o5.AdQueue;

public class kk2 {
    public i5_2 nativeListener;
    public si2 adListener;

    public void N5(i5_2 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    public void T2(o2_2 options) throws RemoteException {
    }

    public void g5(si2 listener) throws RemoteException {
        this.adListener = listener;
    }

    public kk2 X5() throws RemoteException {
        return this;
    }

    public void L5(aj2 request) throws RemoteException {
        final a5_2 ad = nativeListener == null ? null : AdQueue.takeNative();
        if (ad == null) {
            AdQueue.postNoFill(adListener == null ? null : adListener.a);
            return;
        }
        AdQueue.post(new Runnable() {
            @Override
            public void run() {
                nativeListener.a.e(ad);
            }
        });
    }
}
