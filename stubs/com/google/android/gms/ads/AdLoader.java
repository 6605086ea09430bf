// Stand-in for the ad SDK's AdLoader (native ads).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdRequestParcel;
import com.google.android.gms.internal.ads.RemoteAdLoader;

import adlog.AdLog;

public class AdLoader {
    public final Context context;
    public final RemoteAdLoader loader;

    public AdLoader(Context context, RemoteAdLoader loader) {
        this.context = context;
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        try {
            loader.loadAd(AdRequestParcel.create(context, request.info));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}
