package unnamed;

// Stand-in for Material3 Typography: the text styles the screens read (sizes as in the M3 type scale).
public final class Typography {
    public final TextStyle bodyLarge = style(16f, 400, 24f);
    public final TextStyle bodyMedium = style(14f, 400, 20f);
    public final TextStyle labelMedium = style(12f, 500, 16f);
    public final TextStyle titleMedium = style(16f, 500, 24f);
    public final TextStyle titleLarge = style(22f, 400, 28f);

    private static TextStyle style(float size, int weight, float lineHeight) {
        return new TextStyle(Color.UNSPECIFIED, TextUnitValue.sp(size), weight, 0L, TextUnitValue.sp(lineHeight), 0);
    }
}
