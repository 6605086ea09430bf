/*
 * Checks that ButtonBackgroundHelper finds its layers inside a LayerDrawable whose first layer is
 * an inset wrapping a background layer and a shape layer. A new shape model must reach both layers
 * and the ripple; a stroke update gives the shape layer the real width and colour and the
 * background the same width in transparent; and getRippleDrawable must find the ripple as the last
 * layer whether the stack has three layers or two.
 */
package button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shape.RippleShapeDrawable;
import shape.ShapeModel;
import shape.ShapedDrawable;

@RunWith(RobolectricTestRunner.class)
public class ButtonBackgroundHelperTest {

    @Test
    public void updatesShapeAndStrokeOfItsLayers() {
        ShapedDrawable background = new ShapedDrawable(null);
        ShapedDrawable shape = new ShapedDrawable(null);
        RippleShapeDrawable ripple = new RippleShapeDrawable(ColorStateList.valueOf(Color.GRAY), new ShapeModel(0));
        Drawable inset = new InsetDrawable(new LayerDrawable(new Drawable[]{background, shape}), 4);
        ButtonBackgroundHelper helper = new ButtonBackgroundHelper(new MaterialButton(RuntimeEnvironment.getApplication()), null);
        // The helper's layers are replaced by a hand-built stack: the inset first, a plain
        // ColorDrawable, the ripple last.
        helper.layerDrawable = new LayerDrawable(new Drawable[]{inset, new ColorDrawable(), ripple});

        ShapeModel round = new ShapeModel(8);
        helper.setShapeAppearance(round);
        assertSame(round, shape.state.shapeModel);
        assertSame(round, background.state.shapeModel);
        assertSame(round, ripple.shapeModel);

        helper.strokeWidth = 3;
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.updateStroke();
        assertEquals(3, shape.state.strokeWidth);
        assertSame(helper.strokeColor, shape.state.strokeColor);
        assertEquals(3, background.state.strokeWidth);
        // The background gets the width but a transparent colour, so only the shape layer's stroke
        // shows.
        assertEquals(Color.TRANSPARENT, background.state.strokeColor.getDefaultColor());

        // Dropping the middle layer moves the ripple to index 1, where it must still be found.
        helper.layerDrawable = new LayerDrawable(new Drawable[]{inset, ripple});
        assertSame(ripple, helper.getRippleDrawable());
    }
}
