// Stand-in for the ad SDK's internal ad request.
package com.google.android.gms.internal.ads;

public class AdRequestInfo {

    public AdRequestInfo(AdRequestInfoBuilder builder) {
    }
}
