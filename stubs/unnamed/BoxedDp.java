package unnamed;

/** Stands in for Compose's Dp, boxed: T is the value in dp. */
public final class BoxedDp {
    public final float T;

    public BoxedDp(float T) {
        this.T = T;
    }

    /** Dp.equals on unboxed values. */
    public static boolean b(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public boolean equals(Object other) {
        return other instanceof BoxedDp && b(((BoxedDp) other).T, T);
    }

    public int hashCode() {
        return Float.hashCode(T);
    }
}
