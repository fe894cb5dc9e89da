package unnamed;

/** Stands in for Compose's TextRange helpers: a range packs start (high) and end (low); the field c is read only to load the class. */
public final class TextRangeHelpers {
    public static int c;

    private TextRangeHelpers() {
    }

    public static boolean c(long range) {
        return (int) (range >> 32) == (int) range;
    }

    public static int e(long range) {
        return (int) range;
    }
}
