package unnamed;

/** Stands in for Compose's alignment constants and node setters under the names ContentLambda2 uses. */
public final class LayoutKeys {
    public static final Alignment TOP_START = LayoutConstants.TOP_START;
    public static final HorizontalAlignment START = LayoutConstants.START;
    public static final NodeSetter SET_MEASURE_POLICY = LayoutConstants.SET_MEASURE_POLICY;
    public static final NodeSetter SET_LOCALS = LayoutConstants.SET_LOCAL_MAP;
    public static final NodeSetter SET_KEY_HASH = LayoutConstants.SET_COMPOSITE_KEY_HASH;
    public static final NodeSetter SET_MODIFIER = LayoutConstants.SET_MODIFIER;

    private LayoutKeys() {
    }
}
