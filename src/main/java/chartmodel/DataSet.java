/*
 * Base series keeping its entries in insertion order; getEntry throws for indices outside
 * 0..size()-1.
 */
package chartmodel;

import java.util.ArrayList;

/**
 * One series of a chart.
 */
public abstract class DataSet {

    public final ArrayList<DataEntry> entries = new ArrayList<DataEntry>();

    public int size() {
        return entries.size();
    }

    public DataEntry getEntry(int index) {
        return entries.get(index);
    }
}
