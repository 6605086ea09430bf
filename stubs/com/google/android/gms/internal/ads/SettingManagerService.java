// Stand-in for the ad SDK's settings manager service; starts nothing remote.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public class SettingManagerService {
    public void setInitializationListener(MobileAdsSettingManager.InitializationListener listener) throws RemoteException {
    }

    public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
    }

    /** Runs the completion callback the wrapper holds. */
    public void initializeWithCallback(String appId, ObjectWrapper<?> wrapper) throws RemoteException {
        if (wrapper.wrapped instanceof Runnable) {
            MainHandler.HANDLER.post((Runnable) wrapper.wrapped);
        }
    }
}
