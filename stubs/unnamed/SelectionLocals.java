package unnamed;

// Stand-in for LocalTextSelectionColors (default: the M3 baseline primary, 40% for the background).
public final class SelectionLocals {
    public static final LocalKey LOCAL_TEXT_SELECTION_COLORS = new LocalKey(
            () -> new TextSelectionColors(Color.fromArgb(0xFF6750A4), Color.copyAlpha(0.4f, Color.fromArgb(0xFF6750A4))), (byte) 0);
}
