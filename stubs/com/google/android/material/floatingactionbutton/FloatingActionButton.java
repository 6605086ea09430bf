// Stand-in for Material's FloatingActionButton: only the members app.bottombar calls.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

/**
 * show here sets VISIBLE and calls onShown at once. Material's button, once laid out, animates in
 * and calls onShown when that animation ends.
 */
public class FloatingActionButton extends ImageButton {

    public abstract static class OnVisibilityChangedListener {
        public void onHidden(FloatingActionButton fab) {
        }

        public void onShown(FloatingActionButton fab) {
        }
    }

    public FloatingActionButton(Context context) {
        super(context);
    }

    /** Shows the button, then tells the listener. */
    public void show(OnVisibilityChangedListener listener, boolean fromUser) {
        setVisibility(View.VISIBLE);
        if (listener != null) listener.onShown(this);
    }
}
