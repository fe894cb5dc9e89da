package unnamed;

/** Stands in for Material3's ColorScheme: the scheme's colours, and the text-field colours cached from it (g0 outlined, h0 filled). */
public final class CachedColorScheme {
    public final ColorScheme scheme;
    public FieldColors g0;
    public FieldColors h0;

    public CachedColorScheme(ColorScheme scheme) {
        this.scheme = scheme;
    }
}
