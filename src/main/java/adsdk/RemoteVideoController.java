package adsdk;

/**
 * The ad service's handle on an ad's video.
 */
public interface RemoteVideoController {
}
