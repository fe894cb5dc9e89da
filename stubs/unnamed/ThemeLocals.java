package unnamed;

// Stand-in for the material theme composition locals (colours and typography share the theme values).
public final class ThemeLocals {
    public static final ThemeLocal COLORS = new ThemeLocal();
}
