package unnamed;

/** Stands in for Material3's ColorScheme.fromToken: the scheme's colour for a ColorSchemeKeyTokens ordinal. */
public final class ColorSchemeTokens {
    private ColorSchemeTokens() {
    }

    /** Tokens in the enum's alphabetical order: 1 Error, 17 OnSurface, 18 OnSurfaceVariant, 23 Outline, 25 Primary, 38 SurfaceContainerHighest. */
    public static long fromToken(CachedColorScheme colorScheme, int token) {
        ColorScheme s = colorScheme.scheme;
        switch (token) {
            case 1:
                return s.error;
            case 17:
                return s.onSurface;
            case 18:
                return s.onSurfaceVariant;
            case 23:
                return s.outline;
            case 25:
                return s.primary;
            case 38:
                return s.surfaceContainerHighest;
            default:
                return Color.UNSPECIFIED;
        }
    }
}
