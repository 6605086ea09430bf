/*
 * Entry type of line series; adds nothing to DataEntry.
 */
package chartmodel;

/**
 * A point of a line series.
 */
public class PointEntry extends DataEntry {

    public PointEntry(float x, float y) {
        super(x, y);
    }
}
