package unnamed;

/** Stands in for Compose's Dp, boxed: the value in dp. */
public final class BoxedDp {
    public final float value;

    public BoxedDp(float value) {
        this.value = value;
    }

    /** Dp.equals on unboxed values. */
    public static boolean areEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public boolean equals(Object other) {
        return other instanceof BoxedDp && areEqual(((BoxedDp) other).value, value);
    }

    public int hashCode() {
        return Float.hashCode(value);
    }
}
