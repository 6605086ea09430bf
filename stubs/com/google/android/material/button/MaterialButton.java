// Stand-in for Material's MaterialButton: a plain Button that button.ButtonBackgroundHelper keeps.
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

/**
 * A plain Button, without the shape, stroke or ripple styling of Material's button.
 */
public class MaterialButton extends Button {

    public MaterialButton(Context context) {
        super(context);
    }
}
