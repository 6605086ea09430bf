/*
 * On each animation frame, feeds the animator's current float value to the interpolation of the
 * behavior's MaterialShapeDrawable. This reshapes the sheet's corners as the animation runs.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.shape.MaterialShapeDrawable;

public class SheetSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetSlideListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Float values, such as one from ofFloat. An int
        // animator makes this line throw ClassCastException.
        float f = (float) animation.getAnimatedValue();

        MaterialShapeDrawable drawable = behavior.materialShapeDrawable;
        // When behavior.materialShapeDrawable is null, this frame's value is dropped.
        if (drawable != null) drawable.setInterpolation(f);
    }
}
