package unnamed;

/** Stands in for Compose's PaddingValuesImpl: fixed start, top, end and bottom padding in dp. */
public final class FixedPadding implements TextFieldPadding {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    /**
     * Negative values are stored as given in this stub, while Compose's PaddingValuesImpl throws
     * IllegalArgumentException for any negative side.
     */
    public FixedPadding(float start, float top, float end, float bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }

    public float start() {
        return a;
    }

    public float top() {
        return b;
    }

    public float end() {
        return c;
    }

    public float bottom() {
        return d;
    }

    public boolean equals(Object other) {
        return other instanceof FixedPadding && ((FixedPadding) other).a == a && ((FixedPadding) other).b == b && ((FixedPadding) other).c == c && ((FixedPadding) other).d == d;
    }

    public int hashCode() {
        return ((Float.hashCode(a) * 31 + Float.hashCode(b)) * 31 + Float.hashCode(c)) * 31 + Float.hashCode(d);
    }
}
