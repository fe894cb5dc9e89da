package unnamed;

/** Stands in for Compose's padding helpers under the names ContentLambda2 uses. */
public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    /** Modifier.padding(paddingValues). */
    public static Modifier applyPadding(Modifier modifier, ContentPadding padding) {
        return modifier.then((Paddings) padding);
    }

    /** PaddingValues(all); mask flags (1 start, 2 top, 4 end, 8 bottom) the sides left at 0. */
    public static PaddingSpec createPadding(float value, int mask) {
        return Paddings.paddingValues(value, mask);
    }

    /** Modifier.padding(horizontal, vertical); mask 1 drops the horizontal and 2 the vertical one. */
    public static Modifier paddingWithDefaults(Modifier modifier, float horizontal, float vertical, int mask) {
        return Paddings.paddingSymmetricMasked(modifier, horizontal, vertical, mask);
    }
}
