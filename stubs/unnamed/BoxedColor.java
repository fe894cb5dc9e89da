package unnamed;

/** Stands in for Compose's Color, boxed: a packed colour (see Color). */
public final class BoxedColor {
    public static final long Transparent = Color.TRANSPARENT;
    public final long value;

    public BoxedColor(long value) {
        this.value = value;
    }

    /** Color.copy(alpha): the colour with alpha (0..1) in place of its own. */
    public static long copy(float alpha, long color) {
        return Color.copyAlpha(alpha, color);
    }

    public boolean equals(Object other) {
        return other instanceof BoxedColor && ((BoxedColor) other).value == value;
    }

    public int hashCode() {
        return Long.hashCode(value);
    }
}
