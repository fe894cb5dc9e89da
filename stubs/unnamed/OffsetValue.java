package unnamed;

/** Stands in for Compose's Offset, boxed, as the text savers name it (OffsetValue): x and y as float bits, x high (see Offset). */
public final class OffsetValue {
    public final long packed;

    public OffsetValue(long packed) {
        this.packed = packed;
    }

    public static boolean equalsPacked(long first, long second) {
        return first == second;
    }
}
