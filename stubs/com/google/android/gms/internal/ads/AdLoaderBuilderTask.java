// Stand-in for the ad SDK's task that creates a native AdLoader builder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(ClientFactory client, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public RemoteAdLoader create(Context context, boolean remote) {
        return new RemoteAdLoader();
    }
}
