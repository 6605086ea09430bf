/*
 * View command that dismisses a view through a swipe-dismiss behaviour when that behaviour allows
 * it, then notifies the behaviour's dismiss listener if one is set. perform returns true when it
 * handled the view and false otherwise.
 */
package ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import accessibility.ViewCommand;
import viewutil.ViewHelper;

public class SwipeDismissHandler implements ViewCommand
{

    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissHandler(SwipeDismissBehavior swipeDismissBehavior)
    {
        swipeBehavior = swipeDismissBehavior;
    }

    // Slides the view out towards the swipe direction (mirrored for RTL) and hides it.
    @Override
    public boolean perform(View view, ViewCommand.Arguments arguments) {
        if(swipeBehavior.canSwipeDismissView(view))
        {
            boolean isRtl = view.getLayoutDirection() == 1;
            int i =swipeBehavior.swipeDirection;
            // Direction 0 in a right-to-left layout, or 1 in a left-to-right one, moves the view
            // left by its width; all other cases move it right. For example, width 300, direction
            // 1, left-to-right gives an offset of -300.
            int outOfBounds = i == 0 && isRtl || i == 1 && !isRtl? 1 : 0;
            int originalLeft = view.getWidth();
            ViewHelper.offsetLeftAndRight(view, outOfBounds != 0 ? -originalLeft : originalLeft);
            view.setAlpha(0.0f);
            SwipeDismissBehavior swipeDismissBehavior = swipeBehavior;
            if (swipeDismissBehavior.listener != null) {
                swipeDismissBehavior.listener.onDismiss(view);
            }
            return true;
        } else
        {
            return false;
        }
    }


}
