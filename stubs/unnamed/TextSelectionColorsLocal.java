package unnamed;

/** Stands in for LocalTextSelectionColors (a): by default the M3 baseline primary, 40% for the background. */
public final class TextSelectionColorsLocal {
    public static final LocalKey a = new LocalKey(
            () -> new FieldSelectionColors(Color.fromArgb(0xFF6750A4), Color.copyAlpha(0.4f, Color.fromArgb(0xFF6750A4))), (byte) 0);

    private TextSelectionColorsLocal() {
    }
}
