// Stand-in for Material's MaterialShapeDrawable: only the interpolation that app.sheet sets.
package p7;

public class g_2 {

    /** Corner interpolation, set as the sheet animates. */
    public float interpolation = 1f;

    public void q(float interpolation) {
        this.interpolation = interpolation;
    }
}
