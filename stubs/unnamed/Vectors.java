package unnamed;

/** Stands in for the Compose converters' shared vector constants. */
public final class Vectors {
    /** What an unspecified offset converts to. */
    public static final Vector2 UNSPECIFIED = new Vector2(Float.NaN, Float.NaN);

    private Vectors() {
    }
}
