/*
 * Counts a mode animation when it starts; when it ends, dispatches the bar's animation end and
 * then clears the bar's current mode animator.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarResetListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;
    public BottomBarResetListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        bar.modeAnimationCount++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // dispatchAnimationEnd runs before modeAnimator is cleared, so it still sees the old one.
        BottomAppBar.dispatchAnimationEnd(bar);
        // Cleared so the bar no longer holds the finished animator.
        bar.modeAnimator = null;
    }
}
