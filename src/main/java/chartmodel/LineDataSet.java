/*
 * Drawing style of one line series, defaulting to a visible black line, thickness 4, full alpha
 * and straight segments.
 */
package chartmodel;

import android.graphics.Color;

/**
 * A line series; its entries are PointEntry.
 */
public class LineDataSet extends DataSet {

    public boolean visible = true;
    public int color = Color.BLACK;
    public float thickness = 4;
    /** 0..1. */
    public float alpha = 1;
    /** Alpha, red, green, blue of the line's shadow. */
    public int[] shadowColor = new int[4];
    /** Cubic curves between the points instead of straight lines. */
    public boolean smooth;
}
