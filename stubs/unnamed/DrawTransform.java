package unnamed;

// Stand-in for Compose's DrawTransform of a draw context: scale resizes the canvas about a pivot (two
// floats packed, x high).
public final class DrawTransform {
    public final DrawContext context;

    public DrawTransform(DrawContext context) {
        this.context = context;
    }

    public void scale(float scaleX, float scaleY, long pivot) {
        context.canvas.scale(scaleX, scaleY, Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) pivot));
    }
}
