package unnamed;

// Stand-in for MaterialTheme.colorScheme / MaterialTheme.typography.
public final class ThemeAccess {
    /**
     * Colours and typography are both read from one theme local here, while MaterialTheme keeps
     * them in separate locals.
     */
    public static ColorScheme colors(Composer composer) {
        return ((ThemeValues) composer.consume(Theme.LOCAL_THEME)).colors;
    }

    public static Typography typography(Composer composer) {
        return ((ThemeValues) composer.consume(Theme.LOCAL_THEME)).typography;
    }
}
