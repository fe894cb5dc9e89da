package unnamed;

/** Stands in for ComposeUiNode.Constructor under the name ContentLambda2 uses. */
public final class UiNodeDefaults {
    public static final NodeFactory CONSTRUCTOR = NodeFactory.INSTANCE;

    private UiNodeDefaults() {
    }
}
