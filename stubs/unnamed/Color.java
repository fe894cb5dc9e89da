package unnamed;

/**
 * Stands in for Compose's Color, boxed: an sRGB colour packed as argb << 32 (the packing Compose
 * uses); UNSPECIFIED is Compose's 16.
 */
public final class Color {
    public static final long TRANSPARENT = 0L;
    public static final long UNSPECIFIED = 16L;
    public static final long BLACK = 0xFF000000L << 32;
    public final long value;

    public Color(long value) {
        this.value = value;
    }

    public static long fromArgb(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** The same colour with alpha (0..1) in place of its own. */
    public static long copyAlpha(float alpha, long color) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return fromArgb(a << 24 | toArgb(color) & 0xFFFFFF);
    }

    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).value == value;
    }

    public int hashCode() {
        return Long.hashCode(value);
    }

    public String toString() {
        return "Color(#" + Integer.toHexString(toArgb(value)) + ")";
    }
}
