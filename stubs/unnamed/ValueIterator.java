package unnamed;

/** Stands in for kotlinx.collections.immutable's builder values iterator. */
public final class ValueIterator extends MapIteratorBase {
    public ValueIterator(ValueMap map, Sampler[] path) {
        super(map.node, path);
    }
}
