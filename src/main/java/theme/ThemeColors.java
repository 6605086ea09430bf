/*
 * Resolves a theme attribute to a colour int through the view's own context, so callers get the
 * colour the current theme assigns without handling TypedValue; an attribute the theme leaves
 * unset is an error.
 */
package theme;

import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Colours taken from the theme.
 */
public final class ThemeColors {

    /** The colour the view's theme gives the attribute. */
    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, resolveAttribute follows references so value ends as either a
        // resource id or literal data; false means no theme in the chain defines attr.
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("The theme of " + view + " sets no "
                    + view.getResources().getResourceEntryName(attr));
        }
        // A nonzero resourceId means the attribute named a colour resource, which
        // ContextCompat.getColor reads for this context; zero means the theme held a literal
        // colour, already an ARGB int in data.
        return value.resourceId != 0 ? ContextCompat.getColor(view.getContext(), value.resourceId) : value.data;
    }
}
