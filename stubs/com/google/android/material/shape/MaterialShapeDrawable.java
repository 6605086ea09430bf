// Stand-in for Material's MaterialShapeDrawable: only the interpolation that app.sheet sets.
package com.google.android.material.shape;

/**
 * setInterpolation only stores the value. Material's drawable also invalidates itself to redraw.
 */
public class MaterialShapeDrawable {

    /** Corner interpolation, set as the sheet animates. */
    public float interpolation = 1f;

    public void setInterpolation(float interpolation) {
        this.interpolation = interpolation;
    }
}
