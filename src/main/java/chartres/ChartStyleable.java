package chartres;

/**
 * Styleable attribute sets of the charts.
 */
public final class ChartStyleable {

    /** LineChartView reads none of its layout attributes. */
    public static final int[] LineChartView = {};
}
