// Stand-in for the ad SDK's mediation adapter registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdapterRegistry {
    public static AdapterRegistry instance;

    public void initialize(Context context, String appId) {
    }
}
