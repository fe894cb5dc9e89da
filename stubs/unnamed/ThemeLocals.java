package unnamed;

// Stand-in for the material theme composition locals: the theme values, and the typography default.
public final class ThemeLocals {
    public static final ThemeLocal COLORS = new ThemeLocal();
    public static final LocalKey TYPOGRAPHY = new LocalKey(() -> new TextStyleConfig(new long[50],
            new TextOptions(null, null, null, null, null, null, null, null, null, null, null, 32767), null, null), (byte) 0);
}
