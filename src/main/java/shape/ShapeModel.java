/*
 * Immutable holder of the corner radius the shape drawables round with.
 */
package shape;

/**
 * The shape of a drawable: a rectangle with rounded corners.
 */
public class ShapeModel {

    public final float cornerRadius;

    public ShapeModel(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
