package unnamed;

/** Stands in for MaterialTheme's values: a is the colour scheme. */
public final class MaterialThemeValues {
    public final CachedColorScheme a;

    public MaterialThemeValues(CachedColorScheme a) {
        this.a = a;
    }
}
