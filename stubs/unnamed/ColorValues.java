package unnamed;

/** Stands in for Compose's default icon fill colour (Color.Black, ARGB in the high 32 bits). */
public final class ColorValues {
    public static final long DEFAULT_COLOR = Color.fromArgb(0xFF000000);

    private ColorValues() {
    }
}
