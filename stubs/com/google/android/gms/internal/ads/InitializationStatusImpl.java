// Stand-in for the ad SDK's initialization status.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public class InitializationStatusImpl implements InitializationStatus {

    public InitializationStatusImpl(MobileAdsSettingManager manager) {
    }
}
