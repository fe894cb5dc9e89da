package unnamed;

// Stand-in for the ProvidableCompositionLocal of the material theme; its default is the light theme.
public final class ThemeLocal extends LocalKey {
    public ThemeLocal() {
        super(() -> new ThemeValues(new ColorScheme(false), new Typography()), (byte) 0);
    }
}
