/*
 * Forwards an ad-metadata-changed event to the mediation listener of an ad view adapter. On each
 * event it reads the metadata bundle from the remote ad held by the adapter's AdCore. It falls
 * back to an empty bundle when there is no remote ad or the remote call fails. It then hands that
 * bundle to the listener's delegate after the main-thread check.
 */
package ads.mediation.adapters;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import java.util.Objects;

import adlisteners.MetadataChangeListener;
import adlog.AdLog;
import adsdk.AdCore;
import adsdk.AdapterListenerBridge;
import adsdk.RemoteAd;

public final class MetadataForwarder extends MetadataChangeListener {
    public final AbstractAdViewAdapter adapter;

    public MetadataForwarder(AbstractAdViewAdapter abstractAdViewAdapter) {
        this.adapter = abstractAdViewAdapter;
    }


    @Override
    public final void onAdMetadataChanged() {
        // Does nothing unless both adapter lookups return non-null.
        if (!(AbstractAdViewAdapter.zzb(this.adapter) == null || AbstractAdViewAdapter.zza(this.adapter) == null)) {
            AdCore adCore = AbstractAdViewAdapter.zzb(this.adapter).a;
            Objects.requireNonNull(adCore);
            Bundle bundle;
            try {
                RemoteAd remoteAd = adCore.remoteAd;
                // A missing remote ad yields an empty bundle rather than null.
                bundle = remoteAd != null ? remoteAd.getAdMetadata() : new Bundle();
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
                bundle = new Bundle();
            }
            AdapterListenerBridge listener = (AdapterListenerBridge) AbstractAdViewAdapter.zza(this.adapter);
            Objects.requireNonNull(listener);
            AdLog.checkMainThread("#008 Must be called on the main UI thread.");
            AdLog.info("Adapter called onAdMetadataChanged.");
            try {
                // A failing remote delivery is only logged.
                listener.delegate.onAdMetadataChanged(bundle);
            } catch (RemoteException e2) {
                AdLog.warn("#007 Could not call remote method.", e2);
            }
        }
    }
}
