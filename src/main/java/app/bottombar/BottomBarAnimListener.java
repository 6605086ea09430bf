package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarAnimListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;
    public BottomBarAnimListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Every start raises the count, even when the same animator is started again.
        bar.modeAnimationCount++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also reached after a cancel, because Animator calls onAnimationEnd after
        // onAnimationCancel.
        BottomAppBar.dispatchAnimationEnd(bar);
    }
}
