/*
 * Checks that MetadataForwarder hands the ad's metadata bundle to the listener bridge: the real
 * bundle when the remote ad supplies one, an empty bundle when reading it throws RemoteException
 * or remoteAd is null, and nothing at all once adapter.a is null. The bridge appends each
 * delivered bundle to received, so its size counts deliveries.
 */
package ads.mediation.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adsdk.AdCore;
import adsdk.AdapterListenerBridge;

@RunWith(RobolectricTestRunner.class)
public class MetadataForwarderTest {

    @Test
    public void forwardsTheMetadataOrAnEmptyBundle() {
        Bundle metadata = new Bundle();
        metadata.putString("title", "ad");
        List<Bundle> received = new ArrayList<>();
        // An empty anonymous subclass is enough to get an adapter whose fields the test sets
        // directly.
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {};
        adapter.a = new AdCore();
        adapter.b = new AdapterListenerBridge(received::add);
        MetadataForwarder forwarder = new MetadataForwarder(adapter);

        adapter.a.remoteAd = () -> metadata;
        forwarder.onAdMetadataChanged();
        adapter.a.remoteAd = () -> {
            throw new RemoteException();
        };
        // The throwing supplier must still produce a delivery, an empty bundle, not an exception
        // out of onAdMetadataChanged.
        forwarder.onAdMetadataChanged();
        adapter.a.remoteAd = null;
        forwarder.onAdMetadataChanged();
        assertEquals(3, received.size());
        assertSame(metadata, received.get(0));
        assertTrue(received.get(1).isEmpty() && received.get(2).isEmpty());

        // With adapter.a null the forwarder returns without calling the bridge, so the count stays
        // at three.
        adapter.a = null;
        forwarder.onAdMetadataChanged();
        assertEquals(3, received.size());
    }
}
