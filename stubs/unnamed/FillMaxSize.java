package unnamed;

/** Stands in for Compose's SizeKt.fillMaxSize. */
public final class FillMaxSize {
    private FillMaxSize() {
    }

    /** fillMaxSize(fraction): takes fraction of the bounded maximum width and height. */
    public static ThenModifier fillMaxSize(ThenModifier modifier, float fraction) {
        return modifier.c(ThenModifier.of(new FillModifier(2, fraction)));
    }
}
