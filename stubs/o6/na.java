// Stand-in for the ad SDK's mediation adapter registry.
package o6;

import android.content.Context;

public class na {
    public static na b;

    public void a(Context context, String appId) {
    }
}
