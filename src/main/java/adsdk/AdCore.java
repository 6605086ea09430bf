/*
 * Mutable holder of the remote ad; callers must check it for null.
 */
package adsdk;

/**
 * The core of an ad view: the remote ad it shows, null until one is loaded.
 */
public class AdCore {

    public RemoteAd remoteAd;
}
