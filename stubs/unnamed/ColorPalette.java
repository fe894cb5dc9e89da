package unnamed;

// Stand-in for the ColorScheme as the component code reads it: a container colour, token lookup
// (ColorTokens.fromToken) and cached component colours.
public final class ColorPalette {
    public final ColorScheme scheme;
    public final long containerColor;
    public ToggleColors toggleColors;

    public ColorPalette(ColorScheme scheme) {
        this.scheme = scheme;
        this.containerColor = scheme.surfaceContainerHigh;
    }
}
