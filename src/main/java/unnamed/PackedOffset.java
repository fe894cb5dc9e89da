/*
 * Stores an (x, y) pair of 32-bit ints in one long, with x in the high half and y in the low half,
 * and adds or subtracts pairs component by component.
 */
package unnamed;

public final class PackedOffset {
    public final long packed;

    public PackedOffset(long value) {
        this.packed = value;
    }

    public static final boolean isEqual(long l, long l2) {
        return l == l2;
    }

    public static final long subtract(long l, long other) {
        int x = (int) (l >> 32);
        int y = (int) (l & 0xFFFFFFFFL);
        int otherX = (int) (other >> 32);
        int otherY = (int) (other & 0xFFFFFFFFL);

        int resultX = x - otherX;
        int resultY = y - otherY;

        // Masking y stops a negative result from spreading into x. For (1, 2) minus (0, 3), y = -1
        // and its low 32 bits 0xFFFFFFFF are or-ed under x = 1, so x stays 1.
        return ((long) resultX << 32) | (resultY & 0xFFFFFFFFL);
    }

    public static final long add(long l, long l2) {
        int x = (int) (l >> 32);
        int y = (int) (l & 0xFFFFFFFFL);
        int otherX = (int) (l2 >> 32);
        int otherY = (int) (l2 & 0xFFFFFFFFL);

        // Each half wraps on int overflow, with no carry into the other half.
        int resultX = x + otherX;
        int resultY = y + otherY;

        return ((long) resultX << 32) | (resultY & 0xFFFFFFFFL);
    }

    public static String format(long l) {
        return HashMath.concat("(", (int) (l >> 32), ", ", (int) (l & 0xFFFFFFFFL), ")");
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PackedOffset) && this.packed == ((PackedOffset) obj).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return format(this.packed);
    }
}
