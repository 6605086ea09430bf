// Stand-in for the ad SDK's task that creates a native AdLoader builder.
package o6;

import android.content.Context;

public class rj2 {
    public rj2(lj2 client, Context context, String adUnitId, ta adapterFactory) {
    }

    public kk2 b(Context context, boolean remote) {
        return new kk2();
    }
}
