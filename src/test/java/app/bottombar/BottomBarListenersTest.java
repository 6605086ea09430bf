/*
 * Exercises the listeners BottomAppBar's mode animation relies on, through a real ValueAnimator
 * and the bar's modeAnimationCount and modeAnimator fields. Together the three animator listeners
 * raise the count by two on start and, once the animation ends, bring it back to zero and clear
 * modeAnimator. The FAB listener moves a hidden FAB to the end position and shows it, and the
 * translate listener shifts the menu only when the animation was not cancelled.
 */
package app.bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BottomBarListenersTest {

    @Test
    public void listenersCountAnimationsAndMoveFabAndMenu() {
        Context context = RuntimeEnvironment.getApplication();
        BottomAppBar bar = new BottomAppBar(context);
        // A laid-out width of 400 gives getFabTranslationX and the menu offset real values.
        bar.layout(0, 0, 400, 50);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addListener(new BottomBarAnimListener(bar));
        animator.addListener(new BottomBarResetListener(bar));
        animator.addListener(new BottomBarThrowListener(bar));
        bar.modeAnimator = animator;
        // start calls the onAnimationStart listeners at once, so the count is already 2 on the
        // next line.
        animator.start();
        assertEquals(2, bar.modeAnimationCount);
        // One second of looper time outruns the default 300 ms duration, so the end callbacks have
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, bar.modeAnimationCount);
        assertNull(bar.modeAnimator);

        FloatingActionButton fab = new FloatingActionButton(context);
        fab.setVisibility(View.INVISIBLE);
        // Preset to one so the FAB listener's decrement can be seen reaching zero.
        bar.modeAnimationCount = 1;
        new BottomBarFabListener(bar, BottomAppBar.FAB_ALIGNMENT_MODE_END).onHidden(fab);
        assertEquals(bar.getFabTranslationX(BottomAppBar.FAB_ALIGNMENT_MODE_END), fab.getTranslationX(), 0);
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(0, bar.modeAnimationCount);

        ActionMenuView menu = new ActionMenuView(context);
        menu.layout(300, 0, 400, 50);
        BottomBarTranslateListener moved = new BottomBarTranslateListener(bar, menu, BottomAppBar.FAB_ALIGNMENT_MODE_END, true);
        moved.onAnimationEnd(animator);
        // The menu laid out at x 300 ends translated by -300, putting its left edge at 0.
        assertEquals(-300f, menu.getTranslationX(), 0);
        BottomBarTranslateListener cancelled = new BottomBarTranslateListener(bar, menu, 0, true);
        cancelled.onAnimationCancel(animator);
        // After a cancel, the end call leaves the translation from the earlier run, even though
        // this listener was given a different mode.
        cancelled.onAnimationEnd(animator);
        assertEquals(-300f, menu.getTranslationX(), 0);
    }
}
