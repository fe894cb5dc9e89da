package unnamed;

/** Stands in for Compose's Alignment constants and the ComposeUiNode setters. */
public final class LayoutConstants {
    public static final Alignment TOP_START = new BiasAlignment(-1f, -1f);
    public static final Alignment TOP_CENTER = new BiasAlignment(0f, -1f);
    public static final Alignment CENTER = new BiasAlignment(0f, 0f);
    public static final Alignment BOTTOM_CENTER = new BiasAlignment(0f, 1f);
    public static final Alignment CENTER_END = new BiasAlignment(1f, 0f);
    public static final Alignment BOTTOM_END = new BiasAlignment(1f, 1f);
    public static final HorizontalAlignment START = new HorizontalBias(-1f);
    public static final HorizontalAlignment CENTER_HORIZONTALLY = new HorizontalBias(0f);
    public static final HorizontalAlignment END = new HorizontalBias(1f);
    public static final VerticalAlignment TOP = new VerticalAlignment(-1f);
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment(0f);
    public static final VerticalAlignment BOTTOM = new VerticalAlignment(1f);
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter((byte) 0);
    public static final NodeSetter SET_LOCAL_MAP = new NodeSetter((byte) 1);
    public static final NodeSetter SET_COMPOSITE_KEY_HASH = new NodeSetter((byte) 2);
    public static final NodeSetter SET_MODIFIER = new NodeSetter((byte) 3);

    private LayoutConstants() {
    }
}
