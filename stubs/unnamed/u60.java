package unnamed;

/** Stands in for a layout constant AvatarStore passes to es2.g (u60.e): the whole of the space, as a fraction. */
public final class u60 {
    public static final float e = 1.0f;

    private u60() {
    }
}
