package app.legacy;

import java.util.HashMap;

import ads.mediation.adapters.f_2;

@Deprecated
public final class LegacyBundle implements f_2 {

    /**
     * Exposed directly, so every caller shares and mutates this one map in place.
     */
    public final HashMap<String, Object> values = new HashMap<>();
}
