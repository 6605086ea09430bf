// Stand-in for the ad SDK's feature flag with its default value.
package com.google.android.gms.internal.ads;

public class Flag<T> {
    public final T defaultValue;

    public Flag(T value) {
        this.defaultValue = value;
    }
}
