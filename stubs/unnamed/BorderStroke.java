package unnamed;

/** Stands in for Compose's BorderStroke: a width in dp and a brush. */
public final class BorderStroke {
    public final float a;
    public final SolidBrush b;

    public BorderStroke(float a, SolidBrush b) {
        this.a = a;
        this.b = b;
    }

    public boolean equals(Object other) {
        return other instanceof BorderStroke && ((BorderStroke) other).a == a && ((BorderStroke) other).b.equals(b);
    }

    public int hashCode() {
        return Float.hashCode(a) * 31 + b.hashCode();
    }
}
