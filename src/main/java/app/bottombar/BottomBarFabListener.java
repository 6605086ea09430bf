/*
 * After the FAB hides during a bottom bar mode change, moves it to the translation for the stored
 * offset and shows it again with animation.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomBarFabListener extends FloatingActionButton.OnVisibilityChangedListener {

    public final BottomAppBar bar;
    public final int offset;
    public BottomBarFabListener(BottomAppBar bar, int offset) {
        this.bar = bar;
        this.offset = offset;
    }

    @Override
    public void onHidden(FloatingActionButton fab) {
        // The bar computes the translation from the offset captured at construction.
        fab.setTranslationX(bar.getFabTranslationX(this.offset));
        // The end is dispatched once show() reports back through onShown(), not straight after the
        // translation.
        fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void onShown(FloatingActionButton fab) {
                BottomAppBar.dispatchAnimationEnd(bar);
            }
        }, true);
    }
}
