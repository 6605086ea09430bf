package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import p7.g_2;

public class SheetSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public SheetSlideListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce float values; any other boxed type makes this cast throw
        // ClassCastException.
        float f = (float) animation.getAnimatedValue();

        g_2 drawable = behavior.i;
        // When behavior.i is null, this frame's value is dropped.
        if (drawable != null) drawable.q(f);
    }
}
