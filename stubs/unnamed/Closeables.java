package unnamed;

/** Stands in for Compose's RectangleShape, the default shape of Modifier.background. */
public final class Closeables {
    public static final Shape DEFAULT_SHAPE = RectangleShape.INSTANCE;

    private Closeables() {
    }
}
