// Stand-in for the ad SDK's feature flags.
package o6;

import android.content.Context;

public class d0_2 {
    /** Whether the SDK's initialization functionality is available. */
    public static final s_2<Boolean> M2 = new s_2<>(true);

    public static void a(Context context) {
    }
}
