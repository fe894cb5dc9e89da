package unnamed;

/** Stands in for Compose's BorderStroke: a width in dp and a brush. */
public final class BorderStroke {
    public final float width;
    public final SolidColor brush;

    public BorderStroke(float width, SolidColor brush) {
        this.width = width;
        this.brush = brush;
    }

    public boolean equals(Object other) {
        return other instanceof BorderStroke && ((BorderStroke) other).width == width && ((BorderStroke) other).brush.equals(brush);
    }

    public int hashCode() {
        return Float.hashCode(width) * 31 + brush.hashCode();
    }
}
