package unnamed;

/** Stands in for Material3's ColorScheme as AvatarStore names it (q00): the scheme's colours, and the text-field colours cached from it (g0 outlined, h0 filled). */
public final class q00 {
    public final ColorScheme scheme;
    public t13 g0;
    public t13 h0;

    public q00(ColorScheme scheme) {
        this.scheme = scheme;
    }
}
