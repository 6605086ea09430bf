// Stand-in for the ad SDK's internal ad request builder.
package com.google.android.gms.internal.ads;

import java.util.HashSet;

public class AdRequestInfoBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
}
