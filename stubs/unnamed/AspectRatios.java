package unnamed;

/** Stands in for Compose's AspectRatioElement (Modifier.aspectRatio); its node is the first commit's ScaleModifier. */
public final class AspectRatios extends ModifierNodeElement {
    public final float ratio;
    public final boolean matchHeightConstraintsFirst;

    /**
     * Nothing here checks that ratio is above zero, unlike Compose, which throws
     * IllegalArgumentException for a ratio of zero or less.
     */
    public AspectRatios(float ratio, boolean matchHeightConstraintsFirst) {
        this.ratio = ratio;
        this.matchHeightConstraintsFirst = matchHeightConstraintsFirst;
    }

    public static Modifier aspectRatio(Modifier modifier, float ratio, boolean matchHeightConstraintsFirst) {
        return modifier.then(new AspectRatios(ratio, matchHeightConstraintsFirst));
    }

    @Override
    public ModifierNode create() {
        ScaleModifier node = new ScaleModifier();
        update(node);
        return node;
    }

    @Override
    public void update(ModifierNode node) {
        ((ScaleModifier) node).scale = ratio;
        ((ScaleModifier) node).reverse = matchHeightConstraintsFirst;
    }

    public boolean equals(Object other) {
        return other instanceof AspectRatios && ((AspectRatios) other).ratio == ratio
                && ((AspectRatios) other).matchHeightConstraintsFirst == matchHeightConstraintsFirst;
    }

    public int hashCode() {
        return Float.hashCode(ratio) * 2 + (matchHeightConstraintsFirst ? 1 : 0);
    }
}
