// Stand-in for Material's BottomAppBar: only the members app.bottombar calls.
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ActionMenuView;

public class BottomAppBar extends FrameLayout {

    /** Fab alignment mode with the fab at the end edge; 0 keeps it centred. */
    public static final int FAB_ALIGNMENT_MODE_END = 1;

    /** Mode-change animations now running. */
    public int modeAnimationCount;

    /** The running mode animation, if any. */
    public Animator modeAnimator;

    public BottomAppBar(Context context) {
        super(context);
    }

    /** One mode-change animation has ended. */
    public static void dispatchAnimationEnd(BottomAppBar bar) {
        bar.modeAnimationCount--;
    }

    /** Fab translation for a mode: centred gives 0; at the end it sits one bar height from the end edge. */
    public float getFabTranslationX(int fabAlignmentMode) {
        if (fabAlignmentMode != FAB_ALIGNMENT_MODE_END) return 0;
        // This stub offsets by the bar height, while Material's uses a fixed end-mode offset from
        // its dimension resources.
        float offset = getWidth() / 2f - getHeight();
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -offset : offset;
    }

    /** Menu translation: with the fab attached at the end, the menu moves to the start edge. */
    public int getActionMenuViewTranslationX(ActionMenuView menu, int fabAlignmentMode,
            boolean fabAttached) {
        if (fabAlignmentMode != FAB_ALIGNMENT_MODE_END || !fabAttached) return 0;
        // This stub measures to the bar's edge, while Material's stops after any start-aligned
        // toolbar child, such as the navigation button.
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? getWidth() - menu.getRight() : -menu.getLeft();
    }
}
