package unnamed;

/** Stands in for MaterialTheme's composition local (b): by default the M3 baseline light scheme. */
public final class MaterialThemeLocal {
    public static final LocalKey b = new LocalKey(() -> new MaterialThemeValues(new CachedColorScheme(new ColorScheme(false))), (byte) 0);

    private MaterialThemeLocal() {
    }
}
