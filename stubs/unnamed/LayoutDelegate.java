package unnamed;

/**
 * Stands in for Compose's LookaheadDelegate of a coordinator. This host has no lookahead pass, so it
 * answers an alignment line from the coordinator's last measure result (Integer.MIN_VALUE if none).
 */
public final class LayoutDelegate implements DelegateProvider {
    public final NodeCoordinator coordinator;

    public LayoutDelegate(NodeCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public int calculateAlignmentLine(AlignmentLine alignmentLine) {
        MeasureResult result = coordinator.result;
        Object value = result != null && result.alignmentLines != null ? result.alignmentLines.get(alignmentLine) : null;
        return value != null ? (Integer) value : Integer.MIN_VALUE;
    }
}
