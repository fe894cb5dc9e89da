package unnamed;

/** Stands in for Material3's Shapes(): the rounded corner sizes of the theme, extra small to extra large. */
public final class StateHolderBase {
    public final RoundedShape extraSmall = Shapes.rounded(4f);
    public final RoundedShape small = Shapes.rounded(8f);
    public final RoundedShape medium = Shapes.rounded(12f);
    public final RoundedShape large = Shapes.rounded(16f);
    public final RoundedShape extraLarge = Shapes.rounded(28f);
}
