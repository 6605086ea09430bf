/*
 * Holds the ad service's delegate for a mediation adapter's listener; the delegate's callbacks can
 * throw RemoteException, which callers must catch.
 */
package adsdk;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Passes a mediation adapter's events on to the ad service's listener.
 */
public class AdapterListenerBridge {

    /** The ad service's side of a mediation adapter's listener. */
    public interface Delegate {
        void onAdMetadataChanged(Bundle metadata) throws RemoteException;
    }

    public final Delegate delegate;

    public AdapterListenerBridge(Delegate delegate) {
        this.delegate = delegate;
    }
}
