package unnamed;

/** The colour of a contact's avatar: one of the theme's containers, picked by the name so it stays the same. */
public final class AvatarColors {
    private AvatarColors() {
    }

    public static long colorFor(String name, Composer composer) {
        ColorScheme scheme = ((ThemeColors) composer.consume(ThemeLocals.COLORS)).scheme;
        long[] colors = {scheme.primaryContainer, scheme.surfaceContainerHigh, scheme.errorContainer};
        return colors[Math.floorMod(name.hashCode(), colors.length)];
    }
}
