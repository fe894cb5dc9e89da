package unnamed;

// Stand-in for small compiler helpers: string concatenation and restoring a draw context after a
// transformed draw.
public final class CompilerHelpers {
    private CompilerHelpers() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /** Restores the canvas saved before the transform and the size the context had then. */
    public static void restoreTransform(DrawContext context, long size) {
        context.canvas.restore();
        context.size = size;
    }
}
