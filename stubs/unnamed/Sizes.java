package unnamed;

/** Stands in for Compose's size modifiers (size, height, widthIn, fillMaxWidth ...), sizes in dp. */
public final class Sizes {
    public static final FillModifier FILL_WIDTH = new FillModifier(1, 1f);
    public static final FillModifier FILL_HEIGHT = new FillModifier(0, 1f);
    public static final FillModifier FILL_SIZE = new FillModifier(2, 1f);

    private Sizes() {
    }

    public static Modifier size(Modifier modifier, float size) {
        return modifier.then(new SizeElement(size, size, size, size, true));
    }

    public static Modifier fixedSize(Modifier modifier, float width, float height) {
        return modifier.then(new SizeElement(width, height, width, height, true));
    }

    public static Modifier height(Modifier modifier, float height) {
        return modifier.then(new SizeElement(Float.NaN, height, Float.NaN, height, true));
    }

    public static Modifier width(Modifier modifier, float width) {
        return modifier.then(new SizeElement(width, Float.NaN, width, Float.NaN, true));
    }

    /**
     * Unlike Compose's Modifier.widthIn, this takes no modifier to chain onto and gives the size
     * element alone.
     */
    public static Modifier widthIn(float min, float max) {
        return new SizeElement(min, Float.NaN, max, Float.NaN, true);
    }

    /** fillMaxSize(); the mask leaves the fraction at 1. */
    public static Modifier fillMax(Modifier modifier, int mask) {
        return modifier.then(FILL_SIZE);
    }

    /** fillMaxWidth(fraction); mask 1 leaves the fraction at 1. */
    public static Modifier fillWidth(Modifier modifier, float fraction, int mask) {
        return modifier.then(new FillModifier(1, (mask & 1) != 0 ? 1f : fraction));
    }
}
