// Stand-in for the ad SDK's client registry: its client factory and flag reader.
package com.google.android.gms.internal.ads;

public class ClientRegistry {
    public static final ClientRegistry INSTANCE = new ClientRegistry();

    public final ClientFactory clientFactory = new ClientFactory();
    public final FlagReader flags = new FlagReader();

    public static class FlagReader {
        public <T> T get(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
