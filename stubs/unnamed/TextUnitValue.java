package unnamed;

// Stand-in for TextUnit (boxed value class): value bits low, unit type 0 / 1 (sp) / 2 (em) in bits 32..39.
public final class TextUnitValue {
    public static final TextUnitKind[] KINDS = TextUnitKind.values();
    public final long packed;

    public TextUnitValue(long packed) {
        this.packed = packed;
    }

    public static TextUnitKind kindOf(long packed) {
        return KINDS[(int) ((packed >>> 32) & 0xff) % KINDS.length];
    }

    public static float valueOf(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    public static long sp(float value) {
        return 4294967296L | Float.floatToRawIntBits(value) & 0xffffffffL;
    }
}
