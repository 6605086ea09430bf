// Stand-in for the ad SDK's AdLoader (native ads).
package o5;

import android.content.Context;
import android.os.RemoteException;

import o6.aj2;
import o6.kk2;

public class d_2 {
    public final Context a;
    public final kk2 b;

    public d_2(Context context, kk2 loader) {
        this.a = context;
        this.b = loader;
    }

    public void a(e_2 request) {
        try {
            b.L5(aj2.a(a, request.a));
        } catch (RemoteException e) {
            s5.a_2.c2("Failed to load ad.", e);
        }
    }
}
