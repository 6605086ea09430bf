/*
 * Forwards a horizontal pixel shift to View.offsetLeftAndRight, which moves the laid-out view
 * without a new layout pass.
 */
package viewutil;

import android.view.View;

/**
 * View helpers.
 */
public final class ViewHelper {

    /** Moves the view right (or left, for a negative offset) by offset pixels. */
    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
