/*
 * Holds a MaterialButton's background settings and updates shape and stroke inside its layered
 * background. The code expects layerDrawable to have this layout: layer 0 is an InsetDrawable
 * around an inner LayerDrawable, and the ripple sits at index 2 when there are three or more
 * layers, or at index 1 otherwise. setShapeAppearance and updateStroke reach the layers through
 * the getters, so they only change drawables once layerDrawable is assigned. Until then the
 * getters return null and only the stored fields change.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import com.google.android.material.button.MaterialButton;
import com.zenlavex.videocall.newvideoplayer.R;

import shape.RippleShapeDrawable;
import shape.ShapeModel;
import shape.ShapedDrawable;
import theme.ThemeColors;

public class ButtonBackgroundHelper {
    public final MaterialButton button;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public Drawable rippleDrawable;
    /**
     * Root of the background that every getter reads; while it is null all getters return null.
     */
    public LayerDrawable layerDrawable;
    public ShapeModel shapeAppearance;

    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList rippleColor;
    public int cornerRadius;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    /**
     * Picks the background shape's stroke colour in updateStroke: the theme's colorSurface when
     * true, transparent when false.
     */
    public boolean useSurfaceFill = false;
    public boolean checkable = false;
    public boolean pressed = false;
    public boolean toggled;

    public ButtonBackgroundHelper(final MaterialButton button, final ShapeModel shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearance = shapeAppearanceModel;
    }

    public void setShapeAppearance(final ShapeModel itemShapeAppearanceModel) {
        // Stored even when no drawables exist yet, so the model is kept for later use.
        shapeAppearance = itemShapeAppearanceModel;
        if (getShapeDrawable() != null) {
            ShapedDrawable shapeDrawable = getShapeDrawable();
            shapeDrawable.state.shapeModel = itemShapeAppearanceModel;
            // Invalidation makes each shape redraw with the new outline; changing state alone
            // would not trigger a redraw.
            shapeDrawable.invalidateSelf();
        }
        if (getBackgroundShapeDrawable() != null) {
            ShapedDrawable backgroundShapeDrawable = getBackgroundShapeDrawable();
            backgroundShapeDrawable.state.shapeModel = itemShapeAppearanceModel;
            backgroundShapeDrawable.invalidateSelf();
        }

        if (getRippleDrawable() != null) {
            getRippleDrawable().setShapeAppearanceModel(itemShapeAppearanceModel);
        }
    }

    public RippleShapeDrawable getRippleDrawable() {
        // Two layers gives getDrawable(1); three or more gives getDrawable(2); fewer than two
        // returns null. The cast throws ClassCastException if that layer is not a
        // RippleShapeDrawable.
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return (RippleShapeDrawable)
                    (
                            layerDrawable.getNumberOfLayers() > 2 ?
                                    layerDrawable.getDrawable(2) :
                                    layerDrawable.getDrawable(1));
        }
        return null;
    }

    public ShapedDrawable getShapeDrawable() {
        return findShapeDrawable(false);
    }

    // Layer 0 wraps an inset layer list: index 1 is the shape, index 0 the background shape.
    public final ShapedDrawable findShapeDrawable(boolean inset) {
        // inset true selects index 0 and false selects index 1. The casts throw if layer 0 is not
        // an InsetDrawable wrapping a LayerDrawable.
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            return (ShapedDrawable)
                    ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable()).getDrawable(!inset ? 1 : 0);
        }
        return null;
    }

    public final ShapedDrawable getBackgroundShapeDrawable() {
        return findShapeDrawable(true);
    }

    /**
     * The shape gets strokeWidth and strokeColor. The background shape gets the same width, but
     * its colour comes from useSurfaceFill. Nothing is applied while the shape drawable is null.
     */
    public final void updateStroke() {
        ShapedDrawable shapeDrawable = getShapeDrawable();
        ShapedDrawable shapeBackgroundDrawable = getBackgroundShapeDrawable();
        if (shapeDrawable != null) {
            shapeDrawable.setStrokeTint(strokeWidth, strokeColor);
            if (shapeBackgroundDrawable != null)
                shapeBackgroundDrawable.setStrokeColor(strokeWidth, useSurfaceFill ? ThemeColors.getColor(button,
                        R.attr.colorSurface) : Color.TRANSPARENT);

        }
    }

}
