/*
 * Supplies a remote video controller to callers through its single getter.
 */
package ads.mediation.config;

import adsdk.RemoteVideoController;

public interface VideoControllerProvider {
    RemoteVideoController getVideoController();
}
