package unnamed;

/** Stands in for the colour Compose's inner coordinator paints its debug bounds with: red. */
public final class Defaults {
    public static final long COLOR = Color.fromArgb(0xFFFF0000);
}
