package unnamed;

/** Stands in for Compose's SizeKt.fillMaxSize (g). */
public final class FillMaxSize {
    private FillMaxSize() {
    }

    /** fillMaxSize(fraction): takes fraction of the bounded maximum width and height. */
    public static dr1 g(dr1 modifier, float fraction) {
        return modifier.c(dr1.of(new FillModifier(2, fraction)));
    }
}
