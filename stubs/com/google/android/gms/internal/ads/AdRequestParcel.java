// Stand-in for the ad SDK's internal ad request parcel.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdRequestParcel {

    public static AdRequestParcel create(Context context, AdRequestInfo request) {
        return new AdRequestParcel();
    }
}
