/*
 * Deprecated network extras that carry arbitrary named values in a mutable map.
 */
package app.legacy;

import java.util.HashMap;

import ads.mediation.adapters.NetworkExtras;

@Deprecated
public final class LegacyBundle implements NetworkExtras {

    public final HashMap<String, Object> values = new HashMap<>();
}
