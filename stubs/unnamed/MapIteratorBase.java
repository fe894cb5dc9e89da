package unnamed;

import java.util.Iterator;

/** Stands in for kotlinx.collections.immutable's map iterator base: walks a node's pairs with the first sampler. */
public abstract class MapIteratorBase implements Iterator {
    public final Sampler[] path;

    public MapIteratorBase(Parent node, Sampler[] path) {
        this.path = path;
        path[0].reset(node.buffer, node.buffer.length);
    }

    @Override
    public final boolean hasNext() {
        return path[0].hasNext();
    }

    @Override
    public final Object next() {
        return path[0].next();
    }
}
