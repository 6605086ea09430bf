// Stand-in for the ad SDK's initialization-complete callback: marks the settings manager started.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class InitializationCompleteTask implements Runnable {
    public final MobileAdsSettingManager manager;

    public InitializationCompleteTask(MobileAdsSettingManager manager, Context context) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.initialized = true;
        manager.notifyListeners();
    }
}
