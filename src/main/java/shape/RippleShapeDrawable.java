/*
 * The public constructor creates the mask and passes it through the private one, so the same
 * GradientDrawable is both RippleDrawable's mask and the field that setShapeAppearanceModel
 * rounds.
 */
package shape;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * A ripple kept inside a shape.
 */
public class RippleShapeDrawable extends RippleDrawable {

    public ShapeModel shapeModel;
    private final GradientDrawable mask;

    public RippleShapeDrawable(ColorStateList rippleColor, ShapeModel shapeModel) {
        this(rippleColor, new GradientDrawable());
        setShapeAppearanceModel(shapeModel);
    }

    private RippleShapeDrawable(ColorStateList rippleColor, GradientDrawable mask) {
        super(rippleColor, null, mask);
        this.mask = mask;
        // An opaque mask; the ripple is clipped to its area, with no content layer underneath.
        mask.setColor(Color.WHITE);
    }

    public void setShapeAppearanceModel(ShapeModel shapeModel) {
        this.shapeModel = shapeModel;
        mask.setCornerRadius(shapeModel.cornerRadius);
        invalidateSelf();
    }
}
