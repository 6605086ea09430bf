/*
 * Moves the bar's action menu to its final translation when an animation finishes normally. A
 * cancel sets a flag, so the end callback then leaves the menu where it is.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarTranslateListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;
    public final ActionMenuView actionMenu;
    public final int offset;
    public final boolean animateIn;
    /**
     * Never reset, so after one cancel this listener skips every later end, even if the animator
     * is reused.
     */
    public boolean cancelled;

    public BottomBarTranslateListener(BottomAppBar bar, ActionMenuView actionMenu, int offset, boolean animateIn) {
        this.bar = bar;
        this.actionMenu = actionMenu;
        this.offset = offset;
        this.animateIn = animateIn;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            // Recomputed at the end from the offset and direction captured at construction.
            actionMenu.setTranslationX(
                    bar.getActionMenuViewTranslationX(actionMenu, offset, animateIn));
        }
    }
}
