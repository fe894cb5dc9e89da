package unnamed;

/**
 * Stands in for Compose's Applier: the one seam between the composer stand-in (Composer) and the
 * layout-node stand-in. The composer calls it while it composes:
 * createNode(factory) calls the factory (a kotlin Function0 returning a node), inserts the node into
 * the current node at the child index it is composed at and goes down into it; useNode() goes down
 * into the node already there; the end of a node group goes up. Updater.set(setter, composer, v)
 * calls the setter (a kotlin Function2 of node and value) on the node of the open node group.
 * Nodes of groups that leave the composition are removed; keyed groups that change places are moved.
 */
public interface NodeApplier {

    /** The node whose children are being composed. */
    Object getCurrent();

    /** Makes node (a child of the current node) the current node. */
    void down(Object node);

    /** Makes the parent of the current node the current node again. */
    void up();

    /** Inserts node as a child of the current node at index. */
    void insert(int index, Object node);

    /** Removes count children of the current node from index on. */
    void remove(int index, int count);

    /** Moves count children of the current node from index from to index to (to counted before the move). */
    void move(int from, int to, int count);

    /** Called after each composition or recomposition pass, so the host measures and draws again. */
    void onEndChanges();
}
