// Stand-in for the ad SDK's main-thread handler.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
