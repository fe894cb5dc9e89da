package unnamed;

// Stand-in for Material3's ColorScheme: the colours the screens read (packed Compose colours), filled
// from the M3 baseline light palette, or the dark one on a pure black surface (the app's black theme).
public final class ColorScheme {
    public final long primary;
    public final long onPrimary;
    public final long primaryContainer;
    public final long onPrimaryContainer;
    public final long error;
    public final long errorContainer;
    public final long onErrorContainer;
    public final long surface;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long surfaceContainerLow;
    public final long surfaceContainerHigh;
    public final long surfaceContainerHighest;
    public final long outline;
    /**
     * Material3's ColorScheme has no placeholder or accent members; this stub adds them as copies
     * of other colours in the scheme.
     */
    public final long placeholderColor;
    public final long placeholderIconColor;
    public final long accentColor;
    public final long onAccentColor;

    public ColorScheme(boolean dark) {
        primary = c(dark ? 0xFFD0BCFF : 0xFF6750A4);
        onPrimary = c(dark ? 0xFF381E72 : 0xFFFFFFFF);
        primaryContainer = c(dark ? 0xFF4F378B : 0xFFEADDFF);
        onPrimaryContainer = c(dark ? 0xFFEADDFF : 0xFF21005D);
        error = c(dark ? 0xFFF2B8B5 : 0xFFB3261E);
        errorContainer = c(dark ? 0xFF8C1D18 : 0xFFF9DEDC);
        onErrorContainer = c(dark ? 0xFFF9DEDC : 0xFF410E0B);
        // The dark surface is pure black in this stub, where Material3's baseline dark scheme uses
        // a dark grey.
        surface = c(dark ? 0xFF000000 : 0xFFFEF7FF);
        onSurface = c(dark ? 0xFFE6E0E9 : 0xFF1D1B20);
        onSurfaceVariant = c(dark ? 0xFFCAC4D0 : 0xFF49454F);
        surfaceContainerLow = c(dark ? 0xFF1D1B20 : 0xFFF7F2FA);
        surfaceContainerHigh = c(dark ? 0xFF2B2930 : 0xFFECE6F0);
        surfaceContainerHighest = c(dark ? 0xFF36343B : 0xFFE6E0E9);
        outline = c(dark ? 0xFF938F99 : 0xFF79747E);
        placeholderColor = surfaceContainerHighest;
        placeholderIconColor = onSurfaceVariant;
        accentColor = primary;
        onAccentColor = onPrimary;
    }

    private static long c(long argb) {
        return Color.fromArgb((int) argb);
    }
}
