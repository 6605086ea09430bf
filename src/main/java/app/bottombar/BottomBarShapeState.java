package app.bottombar;

import p7.f_2;

public class BottomBarShapeState extends f_2 implements Cloneable {
    public float horizontalOffset;
    public float fabCradleVerticalOffset;
    public float fabCradleRadius;
    /**
     * None of these fields has a range check; callers set them directly.
     */
    public float cradleVerticalOffsetRatio;
}
