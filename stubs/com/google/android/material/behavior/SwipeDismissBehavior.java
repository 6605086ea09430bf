// Stand-in for Material's SwipeDismissBehavior: only the members ui.swipe calls.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {

    /** 0 start to end, 1 end to start, 2 either way. */
    public int swipeDirection = 2;

    /** Told when a view is dismissed; none by default. */
    public OnDismissListener listener;

    /**
     * Material's listener also has onDragStateChanged(int), which this stub lacks.
     */
    public interface OnDismissListener {
        void onDismiss(View view);
    }

    /** Any view may be swiped away unless a subclass says otherwise. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
