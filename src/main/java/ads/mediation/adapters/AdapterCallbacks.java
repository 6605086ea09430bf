/*
 * Implements the ad event listener interface while keeping only a reference to the ad view adapter
 * it was built with.
 */
package ads.mediation.adapters;

import com.google.ads.mediation.AbstractAdViewAdapter;

import adlisteners.AdEventListener;

public final class AdapterCallbacks implements AdEventListener {
    public final AbstractAdViewAdapter adapter;

    public AdapterCallbacks(AbstractAdViewAdapter abstractAdViewAdapter) {
        this.adapter = abstractAdViewAdapter;
    }
}
