package unnamed;

// Stand-in for Material3's ColorSchemeKeyTokens lookup: token number to the scheme's colour.
public final class ColorTokens {
    /** Tokens the code asks for: 17 OnSurface, 18 OnSurfaceVariant, 25 Primary; others fall back to OnSurface. */
    public static long fromToken(ColorPalette palette, int token) {
        ColorScheme scheme = palette.scheme;
        switch (token) {
            case 18:
                return scheme.onSurfaceVariant;
            case 25:
                return scheme.primary;
            default:
                return scheme.onSurface;
        }
    }
}
