package unnamed;

/** Stands in for Compose's Alignment.Center and the node setters under the names the Image composable uses. */
public final class UiConstants {
    public static final AlignmentSpec CENTER = new AlignmentSpec(LayoutConstants.CENTER);
    public static final NodeSetter SET_MEASURE_POLICY = LayoutConstants.SET_MEASURE_POLICY;
    public static final NodeSetter SET_LOCAL_MAP = LayoutConstants.SET_LOCAL_MAP;
    public static final NodeSetter SET_COMPOSITE_KEY_HASH = LayoutConstants.SET_COMPOSITE_KEY_HASH;
    public static final NodeSetter SET_MODIFIER = LayoutConstants.SET_MODIFIER;

    private UiConstants() {
    }
}
