package unnamed;

/** Stands in for Compose's graphics-layer defaults: b the default shadow colour (black), c the default compositing strategy (auto). */
public final class GraphicsLayerDefaults {
    public static final long b = Color.BLACK;
    public static final int c = 0;

    private GraphicsLayerDefaults() {
    }
}
