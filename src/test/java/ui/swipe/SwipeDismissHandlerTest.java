/*
 * Checks that SwipeDismissHandler.perform slides a dismissable view one full width toward the side
 * set by the swipe direction and the layout direction, fades it to alpha 0 and hands it to the
 * behavior's listener. It also checks that for a view the behavior refuses, perform returns false
 * and leaves the view's position and alpha alone.
 */
package ui.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissHandlerTest {

    private static int slide(int direction, int layoutDirection) {
        // Without FLAG_SUPPORTS_RTL, Android resolves every layout direction to LTR, so the RTL
        // cases would not differ from the LTR ones.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.swipeDirection = direction;
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutDirection(layoutDirection);
        // The view is 100 pixels wide, so a full slide moves its left edge to -100 or 100.
        view.layout(0, 0, 100, 50);
        View[] dismissed = new View[1];
        behavior.listener = v -> dismissed[0] = v;
        assertTrue(new SwipeDismissHandler(behavior).perform(view, null));
        assertEquals(0f, view.getAlpha(), 0);
        assertSame(view, dismissed[0]);
        return view.getLeft();
    }

    @Test
    public void slidesOutTowardTheSwipeAndRefusesAFixedView() {
        // Direction 1 goes toward the start side (left in LTR, right in RTL), and direction 0 goes
        // toward the end side, which is left in RTL.
        assertEquals(-100, slide(1, View.LAYOUT_DIRECTION_LTR));
        assertEquals(100, slide(1, View.LAYOUT_DIRECTION_RTL));
        assertEquals(-100, slide(0, View.LAYOUT_DIRECTION_RTL));

        View fixed = new View(RuntimeEnvironment.getApplication());
        fixed.layout(0, 0, 100, 50);
        assertFalse(new SwipeDismissHandler(new SwipeDismissBehavior() {
            @Override
            public boolean canSwipeDismissView(View view) {
                return false;
            }
        }).perform(fixed, null));
        assertEquals(0, fixed.getLeft());
        assertEquals(1f, fixed.getAlpha(), 0);
    }
}
