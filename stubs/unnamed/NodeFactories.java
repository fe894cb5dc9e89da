package unnamed;

/** Stands in for ComposeUiNode.Companion's Constructor field. */
public final class NodeFactories {
    public static final NodeFactory CONSTRUCTOR = NodeFactory.INSTANCE;

    private NodeFactories() {
    }
}
