package unnamed;

// Stand-in for MaterialTheme's composition local.
public final class Theme {
    public static final ThemeLocal LOCAL_THEME = ThemeLocals.COLORS;
}
