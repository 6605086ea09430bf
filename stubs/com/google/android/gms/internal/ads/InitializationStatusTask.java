// Stand-in for the ad SDK's task that reports initialization status to a listener.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializationStatusTask implements Runnable {
    public final MobileAdsSettingManager manager;
    public final OnInitializationCompleteListener listener;

    public InitializationStatusTask(MobileAdsSettingManager manager, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(manager.status);
    }
}
