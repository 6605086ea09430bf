// Stand-in for the ad SDK's settings manager service; starts nothing remote.
package o6;

import android.os.RemoteException;

public class dl2 {
    public void p1(lm2.a_2 listener) throws RemoteException {
    }

    public void w3(ta adapterFactory) throws RemoteException {
    }

    public void L() throws RemoteException {
    }

    /** Runs the completion callback the wrapper holds. */
    public void z6(String appId, m6.b_2<?> wrapper) throws RemoteException {
        if (wrapper.a instanceof Runnable) {
            bk.b.post((Runnable) wrapper.a);
        }
    }
}
