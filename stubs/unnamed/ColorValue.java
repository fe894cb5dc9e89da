package unnamed;

/** Stands in for Compose's Color, boxed, under the name the savers and the toggle colours use (see Color). */
public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long withAlpha(float alpha, long color) {
        return Color.copyAlpha(alpha, color);
    }

    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    public int hashCode() {
        return Long.hashCode(value);
    }
}
