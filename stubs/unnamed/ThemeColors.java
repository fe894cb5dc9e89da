package unnamed;

// Stand-in for the material theme values as SearchTextUtils reads them (scheme); the same object as ThemeValues.
public class ThemeColors {
    public final ColorScheme scheme;

    public ThemeColors(ColorScheme scheme) {
        this.scheme = scheme;
    }
}
