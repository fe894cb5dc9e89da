package unnamed;

// Stand-in for the boxed TextRange value class used by the edit processor.
public final class SelectionRange {
    public final long packed;

    public SelectionRange(long packed) {
        this.packed = packed;
    }

    public static int start(long packed) {
        return TextRangeUtils.start(packed);
    }

    public static int end(long packed) {
        return TextRangeUtils.end(packed);
    }

    public static boolean isCollapsed(long packed) {
        return start(packed) == end(packed);
    }

    public static String describe(long packed) {
        return "TextRange(" + start(packed) + ", " + end(packed) + ')';
    }
}
