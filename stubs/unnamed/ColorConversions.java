package unnamed;

/** Stands in for Compose's Color.toArgb. */
public final class ColorConversions {
    private ColorConversions() {
    }

    public static int toArgb(long color) {
        return Color.toArgb(color);
    }
}
