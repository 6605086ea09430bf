/*
 * Holds the cradle and offset values of a bottom bar edge treatment as plain mutable fields.
 */
package app.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public class BottomBarShapeState extends EdgeTreatment implements Cloneable {
    public float horizontalOffset;
    public float fabCradleVerticalOffset;
    public float fabCradleRadius;
    public float cradleVerticalOffsetRatio;
}
