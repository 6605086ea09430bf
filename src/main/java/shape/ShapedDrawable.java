/*
 * Setters write State and invalidate; draw reads State each time, picking the stroke colour for
 * the current drawable state. A stateful colour list makes the drawable stateful, so every state
 * change triggers a redraw.
 */
package shape;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws the outline of its shape with its stroke.
 */
public class ShapedDrawable extends Drawable {

    public static class State {
        public ShapeModel shapeModel;
        public int strokeWidth;
        public ColorStateList strokeColor;
    }

    public final State state = new State();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShapedDrawable(ShapeModel shapeModel) {
        state.shapeModel = shapeModel;
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setStrokeTint(int width, ColorStateList color) {
        state.strokeWidth = width;
        state.strokeColor = color;
        invalidateSelf();
    }

    public void setStrokeColor(int width, int color) {
        setStrokeTint(width, ColorStateList.valueOf(color));
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn without a positive width and a colour list.
        if (state.strokeWidth <= 0 || state.strokeColor == null) return;
        paint.setStrokeWidth(state.strokeWidth);
        // Transparent when no entry of the list matches the current state.
        paint.setColor(state.strokeColor.getColorForState(getState(), Color.TRANSPARENT));
        // The stroke stays inside the bounds.
        RectF rect = new RectF(getBounds());
        // Half the width inwards, as the stroke is centred on the path: bounds 0,0,100,50 with
        // width 4 give 2,2,98,48.
        rect.inset(state.strokeWidth / 2f, state.strokeWidth / 2f);
        // No shape model gives square corners.
        float radius = state.shapeModel != null ? state.shapeModel.cornerRadius : 0;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public boolean isStateful() {
        return state.strokeColor != null && state.strokeColor.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        invalidateSelf();
        return isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent, since only an outline is drawn and the inside stays see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
