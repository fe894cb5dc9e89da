package unnamed;

/** Stands in for Compose's IntSize helpers: a size is packed as width << 32 | height. */
public final class IntSizes {
    public final long a;

    public IntSizes(long packed) {
        this.a = packed;
    }

    public static boolean a(long size, long other) {
        return size == other;
    }

    public static long pack(int width, int height) {
        return (long) width << 32 | height & 0xFFFFFFFFL;
    }
}
