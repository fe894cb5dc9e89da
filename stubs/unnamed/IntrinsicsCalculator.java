package unnamed;

/**
 * Stands in for Compose's IntrinsicsPolicy (and the measure call beside it): runs a measure policy
 * over a coordinator's node's children, for a measure or an intrinsic size.
 */
public final class IntrinsicsCalculator {
    /**
     * The scope comes from LayoutNode.scope, so every policy here sees Ltr, whereas Compose hands
     * a policy the node's own layout direction.
     */
    public MeasureResult measure(NodeCoordinator coordinator, NodeMeasurePolicy policy, long constraints) {
        MeasureState state = coordinator.layoutNode.layoutDelegate.layoutState;
        LayoutState previous = state.state;
        state.state = LayoutState.Measuring;
        try {
            return policy.f(coordinator.layoutNode.scope(), coordinator.layoutNode.measurables, constraints);
        } finally {
            state.state = previous;
        }
    }

    public int minIntrinsicHeight(NodeCoordinator coordinator, NodeMeasurePolicy policy, int width) {
        return policy.a(coordinator.layoutNode.scope(), coordinator.layoutNode.measurables, width);
    }

    public int maxIntrinsicHeight(NodeCoordinator coordinator, NodeMeasurePolicy policy, int width) {
        return policy.g(coordinator.layoutNode.scope(), coordinator.layoutNode.measurables, width);
    }

    public int minIntrinsicWidth(NodeCoordinator coordinator, NodeMeasurePolicy policy, int height) {
        return policy.b(coordinator.layoutNode.scope(), coordinator.layoutNode.measurables, height);
    }

    public int maxIntrinsicWidth(NodeCoordinator coordinator, NodeMeasurePolicy policy, int height) {
        return policy.i(coordinator.layoutNode.scope(), coordinator.layoutNode.measurables, height);
    }
}
