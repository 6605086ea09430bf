/*
 * Contract for one action run on a view, reporting whether it succeeded.
 */
package accessibility;

import android.view.View;

/**
 * An action performed on a view; returns whether it was done.
 */
public interface ViewCommand {

    /** Arguments of a command. */
    class Arguments {
    }

    boolean perform(View view, Arguments arguments);
}
