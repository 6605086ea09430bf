// Stand-in for the ad SDK's main-thread handler.
package o6;

import android.os.Handler;
import android.os.Looper;

public class bk {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
