// Stand-in for Material's EdgeTreatment: the base that app.bottombar.BottomBarShapeState extends.
package com.google.android.material.shape;

/**
 * Empty here; Material's base draws a straight edge.
 */
public class EdgeTreatment {
}
