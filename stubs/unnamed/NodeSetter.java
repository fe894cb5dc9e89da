package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for ComposeUiNode's setter lambdas (Updater.set calls them with the node and the value):
 * kind 0 measure policy, 1 composition locals, 2 compound key hash, 3 modifier.
 */
public final class NodeSetter implements Function2 {
    public final byte kind;

    public NodeSetter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        LayoutNode layoutNode = (LayoutNode) node;
        switch (kind) {
            case 0:
                layoutNode.setMeasurePolicy((NodeMeasurePolicy) value);
                break;
            case 1:
                layoutNode.localMap = value;
                break;
            case 2:
                layoutNode.compositeKeyHash = ((Number) value).intValue();
                break;
            default:
                layoutNode.setModifier((Modifier) value);
                break;
        }
        return Unit.INSTANCE;
    }
}
