/*
 * Mutable point: x and y can be changed after construction.
 */
package chartmodel;

/**
 * A chart entry at x, y in the chart view's pixels.
 */
public class DataEntry {

    public float x;
    public float y;

    public DataEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
