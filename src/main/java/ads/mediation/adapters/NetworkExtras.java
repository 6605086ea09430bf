package ads.mediation.adapters;

/**
 * A bundle of mediation settings (app.legacy.LegacyBundle).
 */
public interface NetworkExtras {
}
