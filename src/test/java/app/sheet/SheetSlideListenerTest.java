/*
 * Checks that SheetSlideListener copies the animator's progress into the sheet drawable's
 * interpolation, and that an update arriving while the behavior has no drawable is ignored rather
 * than failing.
 */
package app.sheet;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheetSlideListenerTest {

    @Test
    public void slideSetsTheSheetShapeInterpolation() {
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        // A null interpolator makes ValueAnimator use linear timing, so fraction 0.25 yields
        // interpolation 0.25.
        animator.setInterpolator(null);
        animator.addUpdateListener(new SheetSlideListener(behavior));
        // This update arrives while materialShapeDrawable is still null and must not throw.
        animator.setCurrentFraction(0.5f);
        behavior.materialShapeDrawable = new MaterialShapeDrawable();
        animator.setCurrentFraction(0.25f);
        assertEquals(0.25f, behavior.materialShapeDrawable.interpolation, 0.001f);
    }
}
