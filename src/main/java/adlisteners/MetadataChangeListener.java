/*
 * Subclasses supply the single callback run after an ad's metadata changes.
 */
package adlisteners;

/**
 * Told when an ad's metadata changes.
 */
public abstract class MetadataChangeListener {

    public abstract void onAdMetadataChanged();
}
