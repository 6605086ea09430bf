// Stand-in for the ad SDK's MobileAds settings manager (initialization state and listeners).
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class MobileAdsSettingManager {
    private static MobileAdsSettingManager instance;

    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public final Object lock = new Object();
    public SettingManagerService service;
    public boolean initializing;
    public boolean initialized;
    public InitializationStatus status;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    /** Initialization done: tells every waiting listener. */
    public void notifyListeners() {
        if (status == null) status = new InitializationStatusImpl(this);
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
        listeners.clear();
    }

    /**
     * This is a fixed string here, where the SDK reports its own version.
     */
    public String getVersionString() {
        return "0.0.0";
    }

    public void connectService(Context context) {
        if (service == null) service = new SettingManagerService();
    }

    public class InitializationListener {
        public InitializationListener(Object unused) {
        }
    }
}
