package unnamed;

/** Stands in for Compose's SizeKt as AvatarStore calls it (es2.g: fillMaxSize). */
public final class es2 {
    private es2() {
    }

    /** fillMaxSize(fraction): takes fraction of the bounded maximum width and height. */
    public static dr1 g(dr1 modifier, float fraction) {
        return modifier.c(dr1.of(new FillModifier(2, fraction)));
    }
}
