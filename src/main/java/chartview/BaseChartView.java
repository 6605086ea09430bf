/*
 * Subclasses supply drawData and buildRegions; the base calls them from onDraw and onLayout with
 * the same data list, so regions.get(i) belongs to data.get(i). Regions are rebuilt only on
 * layout, so after changing data the touch regions follow only after a new layout, and the picture
 * only after a redraw.
 */
package chartview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import chartmodel.DataSet;

/**
 * A chart view: draws its data sets through drawData and builds their touch regions on layout.
 * Entry coordinates are in the view's pixels.
 */
public abstract class BaseChartView extends View {

    public enum Orientation {HORIZONTAL, VERTICAL}

    /**
     * setOrientation only stores the value; callers must trigger the redraw themselves.
     */
    public Orientation orientation = Orientation.HORIZONTAL;

    /** The series drawn, in order. */
    public final ArrayList<DataSet> data = new ArrayList<DataSet>();

    /** One list of touch regions per series, built on layout. */
    public ArrayList<ArrayList<Region>> regions = new ArrayList<ArrayList<Region>>();

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    /**
     * Y of the plot's lower edge: e.g. height 400 with bottom padding 20 gives 380.
     */
    public float getInnerChartBottom() {
        return getHeight() - getPaddingBottom();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        regions = buildRegions(data);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawData(canvas, data);
    }

    public abstract void drawData(Canvas canvas, ArrayList<DataSet> data);

    public abstract ArrayList<ArrayList<Region>> buildRegions(ArrayList<DataSet> data);
}
