package unnamed;

/** Stands in for Compose's Color, boxed: a packed colour (see Color); f is Transparent. */
public final class BoxedColor {
    public static final long f = Color.TRANSPARENT;
    public final long a;

    public BoxedColor(long a) {
        this.a = a;
    }

    /** Color.copy(alpha): the colour with alpha (0..1) in place of its own. */
    public static long b(float alpha, long color) {
        return Color.copyAlpha(alpha, color);
    }

    public boolean equals(Object other) {
        return other instanceof BoxedColor && ((BoxedColor) other).a == a;
    }

    public int hashCode() {
        return Long.hashCode(a);
    }
}
