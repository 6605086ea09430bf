/*
 * Animator listener whose only action, at animation start, is a null check on the bar given at
 * construction; animation end does nothing.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.Objects;

public class BottomBarThrowListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;
    public BottomBarThrowListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Objects.requireNonNull(bar);
    }
}
