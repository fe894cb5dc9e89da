package unnamed;

/** Stands in for a layout constant AvatarStore passes to FillMaxSize.fillMaxSize (e): the whole of the space, as a fraction. */
public final class FullFraction {
    public static final float e = 1.0f;

    private FullFraction() {
    }
}
