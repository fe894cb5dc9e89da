package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's ComposeUiNode.Constructor: makes a new LayoutNode for the composer. */
public final class NodeFactory implements Function0 {
    public static final NodeFactory INSTANCE = new NodeFactory();

    @Override
    public Object invoke() {
        return new LayoutNode();
    }
}
