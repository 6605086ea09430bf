/*
 * Draws a LineChartView holding two visible series and one hidden one onto a canvas that records
 * the paint colour of each drawPath, checking that only visible series are stroked, in data order.
 * It also checks the touch regions: one list per data set, one square per point centred on the
 * point's pixel with half side dotRadius, and that clampIndex keeps an index within a list's
 * bounds.
 */
package com.db.chart.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import chartmodel.LineDataSet;
import chartmodel.PointEntry;

@RunWith(RobolectricTestRunner.class)
public class LineChartViewTest {

    private static LineDataSet series(int color, boolean smooth, float... xy) {
        LineDataSet set = new LineDataSet();
        set.color = color;
        set.smooth = smooth;
        // Reads xy as x, y pairs, so six floats make three points.
        for (int i = 0; i < xy.length; i += 2) set.entries.add(new PointEntry(xy[i], xy[i + 1]));
        return set;
    }

    @Test
    public void drawsVisibleSeriesAndOneSquarePerPoint() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LineChartView chart = new LineChartView(activity, null);
        chart.data.add(series(Color.RED, false, 10, 80, 50, 20, 90, 60));
        chart.data.add(series(Color.BLUE, true, 10, 30, 50, 70, 90, 40));
        LineDataSet hidden = series(Color.GREEN, false, 0, 0, 5, 5);
        hidden.visible = false;
        chart.data.add(hidden);
        activity.setContentView(chart);
        chart.layout(0, 0, 100, 100);

        List<Integer> colors = new ArrayList<>();
        // The overridden drawPath records the paint colour instead of drawing.
        chart.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                colors.add(paint.getColor());
            }
        });
        assertEquals(Arrays.asList(Color.RED, Color.BLUE), colors);

        int r = (int) chart.dotRadius;
        // The hidden series still gets its region list, three lists in all.
        assertEquals(3, chart.regions.size());
        assertEquals(3, chart.regions.get(1).size());
        // The blue series' second point, (50, 70), gets a square from 50 - r to 50 + r across and
        // 70 - r to 70 + r down.
        assertEquals(new Rect(50 - r, 70 - r, 50 + r, 70 + r), chart.regions.get(1).get(1).getBounds());
        // With size 3, index -1 clamps up to 0 and index 3 down to 2, the last valid index.
        assertEquals(0, LineChartView.clampIndex(3, -1));
        assertEquals(2, LineChartView.clampIndex(3, 3));
    }
}
