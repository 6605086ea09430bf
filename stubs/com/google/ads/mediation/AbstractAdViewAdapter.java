// Stand-in for the ad SDK's mediation adapter base: holds the ad core and the listener the mediation code reads.
package com.google.ads.mediation;

import adsdk.AdCore;

public abstract class AbstractAdViewAdapter {
    public AdCore a;
    public Object b;

    /** The adapter as holder of its ad core, or null while it has none. */
    public static AbstractAdViewAdapter zzb(AbstractAdViewAdapter adapter) {
        return adapter.a == null ? null : adapter;
    }

    /** The listener the adapter reports to. */
    public static Object zza(AbstractAdViewAdapter adapter) {
        return adapter.b;
    }
}
