/*
 * Draws each visible line series onto a canvas, either as straight segments or as a cubic-smoothed
 * curve, and builds square touch regions around every entry. The constructor fixes a vertical
 * orientation and reads the dot radius. The paints are created in onAttachedToWindow and dropped
 * in onDetachedFromWindow, so drawData depends on the view being attached first. Each visible
 * series resets the shared line paint's color, width, alpha, shadow and path effect before its
 * path is stroked, so no earlier series' settings carry over.
 */
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;

import com.zenlavex.videocall.newvideoplayer.R;

import java.util.ArrayList;

import chartmodel.DataEntry;
import chartmodel.DataSet;
import chartmodel.LineDataSet;
import chartmodel.PointEntry;
import chartres.ChartStyleable;
import chartview.BaseChartView;

public class LineChartView extends BaseChartView {

	public float dotRadius;

	public final PaintSet paints;


	public LineChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(Orientation.VERTICAL);

		// Retrieve styled attributes
		context.getTheme().obtainStyledAttributes(
				attrs,
				ChartStyleable.LineChartView,
				0, 0).recycle();

		this.paints = new PaintSet();

		// getDimension returns pixels, so region sizes in buildRegions are in screen pixels.
		this.dotRadius = getResources().getDimension(
				R.dimen.dot_region_radius);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		paints.fillStrokePaint = new Paint();
		paints.fillStrokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		paints.fillStrokePaint.setAntiAlias(true);

		paints.strokePaint = new Paint();
		paints.strokePaint.setStyle(Paint.Style.STROKE);
		paints.strokePaint.setAntiAlias(true);

		paints.linePaint = new Paint();
		paints.linePaint.setStyle(Paint.Style.STROKE);
		paints.linePaint.setAntiAlias(true);

		paints.dotPaint = new Paint();
		paints.dotPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		paints.linePaint = null;
		paints.dotPaint = null;
		paints.fillStrokePaint = null;
	}

	@Override
	public void drawData(Canvas canvas, ArrayList<DataSet> chartSeries) {
		
		for (DataSet charts: chartSeries) {
			// Every series passed in must be a LineDataSet, or the cast throws ClassCastException.
			LineDataSet s = (LineDataSet) charts;
			if (s.visible) {
				paints.linePaint.setColor(s.color);
				paints.linePaint.setStrokeWidth(s.thickness);
				// Must follow setColor, because setColor replaces the alpha with the color's own
				// alpha.
				paints.linePaint.setAlpha((int) (255 * s.alpha));
				// The shadow alpha is the smaller of the series alpha and shadowColor[0]: with
				// alpha 0.5 (127) and shadowColor[0] 200 it uses 127, with shadowColor[0] 100 it
				// uses 100.
				paints.linePaint.setShadowLayer(
						0, 0, 0, Color.argb((int) (255 * s.alpha) >= s.shadowColor[0] ? s.shadowColor[0] : (int) (255 * s.alpha), s.shadowColor[1], s.shadowColor[2], s.shadowColor[3]));
				paints.linePaint.setPathEffect(null);

				if (!s.smooth) {

					// y1 starts at the inner bottom and ends as the smallest entry y.
					float y1 = getInnerChartBottom();

					Path path = new Path();
					Path reversePath = new Path();
					int count = s.size();
					for (int i = 0; i < count; i++) {

						float x = s.getEntry(i).x;
						float y = s.getEntry(i).y;

						if (y < y1) y1 = y;

						// The first entry starts the path and each later entry adds a straight
						// segment to it.
						if (i == 0) {
							path.moveTo(x, y);
							reversePath.moveTo(x, y);
						} else {
							path.lineTo(x, y);
							reversePath.lineTo(x, y);
						}
					}

					canvas.drawPath(path, paints.linePaint);
				} else {

					float y1 = getInnerChartBottom();

					Path path = new Path();
					// Entry 0 is read before the loop, so this branch assumes the series has at
					// least one entry.
					path.moveTo(s.getEntry(0).x, s.getEntry(0).y);
					
					Path reversePath = new Path();
					reversePath.moveTo(s.getEntry(0).x, s.getEntry(0).y);

					int count = s.size();
					// Each pass draws the curve from entry i to entry i+1, so count entries give
					// count-1 curves.
					for (int i = 0; i < count - 1; i++) {

						float x = s.getEntry(i).x;
						float y = s.getEntry(i).y;

						if (y < y1) y1 = y;

						float x1 = s.getEntry(i + 1).x;
						float y2 = s.getEntry(i + 1).y;

						// Control point 1 moves away from entry i along the direction from the
						// previous entry to the next one. Indexes past either end are clamped to
						// that end.
						float xBeforeDiff = x1 - s.getEntry(clampIndex(s.size(), i - 1)).x;
						float yBeforeDiff = y2 - s.getEntry(clampIndex(s.size(), i - 1)).y;

						float xAfterDiff = s.getEntry(clampIndex(s.size(), i + 2)).x - x;
						float yAfterDiff = s.getEntry(clampIndex(s.size(), i + 2)).y - y;
						float smoothness = 0.15f;

						// Example with x values 0, 10, 20 at i=0: the previous index clamps to 0,
						// so xBeforeDiff is 10 and x2 is 1.5. xAfterDiff is 20, so x3 is 10 - 3 =
						// 7.
						float x2 = x + xBeforeDiff * smoothness;
						float y3 = y + yBeforeDiff * smoothness;

						float x3 = x1 - xAfterDiff * smoothness;
						float y4 = y2 - yAfterDiff * smoothness;

						path.cubicTo(x2, y3, x3, y4, x1, y2);

						reversePath.cubicTo(x2, y3, x3, y4, x1, y2);
					}

					canvas.drawPath(path, paints.linePaint);
				}
				int count = s.size();
				for (int i = 0; i < count; i++) {
					DataEntry point = s.getEntry(i);
					PointEntry s1 = (PointEntry) point;
				}
			}
		}
	}

	// Clamp index to prevent overflow
	public static int clampIndex(int size, int index) {
		// Keeps the index in 0..size-1, for example size 5 turns -1 into 0 and 6 into 4.
		int lastIndex = size - 1;
		return index > lastIndex ? lastIndex : index < 0 ? 0 : index;
	}

	
	@Override
	public ArrayList<ArrayList<Region>> buildRegions(ArrayList<DataSet> charts) {
		// One list per series, in input order, with one region per entry in entry order.
		ArrayList<ArrayList<Region>> regionList = new ArrayList<ArrayList<Region>>(charts.size());

		for (DataSet chart: charts) {
			ArrayList<Region> regions = new ArrayList<Region>(chart.size());
			for (DataEntry coord: chart.entries) {
				float pX = coord.x;
				float pY = coord.y;
				// A square with sides twice dotRadius, with each edge truncated to an int. Point
				// (50.7, 30.2) with radius 10 gives (40, 20, 60, 40).
				regions.add(new Region((int) (pX - dotRadius), (int) (pY - dotRadius), (int) (pX + dotRadius), (int) (pY + dotRadius)));
			}
			regionList.add(regions);
		}
		return regionList;
	}

	
	/**
	 * Holds the paints shared across all series. It is filled in onAttachedToWindow.
	 */
	public class PaintSet {
		public Paint strokePaint;
		public Paint linePaint;
		public Paint fillStrokePaint;
		public Paint dotPaint;
	}
	
}
