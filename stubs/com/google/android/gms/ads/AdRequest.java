// Stand-in for the ad SDK's AdRequest and its Builder.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.AdRequestInfo;
import com.google.android.gms.internal.ads.AdRequestInfoBuilder;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final AdRequestInfo info;

    public AdRequest(Builder builder) {
        this.info = new AdRequestInfo(builder.info);
    }

    /**
     * Unlike the SDK's AdRequest.Builder, this one has no build() or setters, and only holds the
     * request info.
     */
    public static class Builder {
        public final AdRequestInfoBuilder info = new AdRequestInfoBuilder();
    }
}
