/*
 * Remote handle whose metadata query can fail with RemoteException.
 */
package adsdk;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * An ad held by the ad service.
 */
public interface RemoteAd {

    Bundle getAdMetadata() throws RemoteException;
}
