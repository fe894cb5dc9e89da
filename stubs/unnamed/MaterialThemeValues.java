package unnamed;

/** Stands in for MaterialTheme's values: the colour scheme. */
public final class MaterialThemeValues {
    public final CachedColorScheme colorScheme;

    public MaterialThemeValues(CachedColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }
}
