// Stand-in for Material's FloatingActionButton: only the members app.bottombar calls.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    /** Visibility listener: a() when the button is hidden, b() when it is shown. */
    public abstract static class a_2 {
        public void a(FloatingActionButton fab) {
        }

        public void b(FloatingActionButton fab) {
        }
    }

    public FloatingActionButton(Context context) {
        super(context);
    }

    /** Shows the button, then tells the listener. */
    public void m(a_2 listener, boolean fromUser) {
        setVisibility(View.VISIBLE);
        if (listener != null) listener.b(this);
    }
}
