package unnamed;

/** Stands in for Compose's NodeChain as the intrinsics read it: wrapper is the node's innermost coordinator. */
public final class NodeChain {
    public NodeCoordinator wrapper;
}
