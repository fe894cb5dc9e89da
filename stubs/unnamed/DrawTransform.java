package unnamed;

// Stand-in for Compose's DrawTransform of a draw context: P scales the canvas about a pivot (two
// floats packed, x high).
public final class DrawTransform {
    public final DrawContext context;

    public DrawTransform(DrawContext context) {
        this.context = context;
    }

    public void P(float scaleX, float scaleY, long pivot) {
        context.canvas.scale(scaleX, scaleY, Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) pivot));
    }
}
