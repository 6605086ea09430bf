// Stand-in for the ad SDK's client factory.
package com.google.android.gms.internal.ads;

public class ClientFactory {
}
