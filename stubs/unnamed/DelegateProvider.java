package unnamed;

/** Stands in for Compose's LookaheadCapablePlaceable as a coordinator's delegate: it answers alignment lines. */
public interface DelegateProvider {
    int calculateAlignmentLine(AlignmentLine alignmentLine);
}
