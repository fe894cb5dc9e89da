package unnamed;

// Stand-in for MaterialTheme's values: colour scheme, typography and the component-colour palette.
public final class ThemeValues extends ThemeColors {
    public final ColorScheme colors;
    public final Typography typography;
    public final ColorPalette palette;

    public ThemeValues(ColorScheme colors, Typography typography) {
        super(colors);
        this.colors = colors;
        this.typography = typography;
        this.palette = new ColorPalette(colors);
    }
}
