package unnamed;

/** Stands in for Compose's Dp, boxed (gh0): T is the value in dp. */
public final class gh0 {
    public final float T;

    public gh0(float T) {
        this.T = T;
    }

    /** Dp.equals on unboxed values. */
    public static boolean b(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public boolean equals(Object other) {
        return other instanceof gh0 && b(((gh0) other).T, T);
    }

    public int hashCode() {
        return Float.hashCode(T);
    }
}
