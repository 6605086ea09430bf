// Stand-in for the ad SDK's feature flags.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdsFlags {
    /** Whether the SDK's initialization functionality is available. */
    public static final Flag<Boolean> INITIALIZATION_AVAILABLE = new Flag<>(true);

    public static void initialize(Context context) {
    }
}
