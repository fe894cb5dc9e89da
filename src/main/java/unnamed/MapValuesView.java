/*
 * Live collection view over a ValueMap's values. size, contains and clear go straight to the map,
 * and add is refused. Each iterator call builds a new ValueIterator over the map with eight fresh
 * samplers.
 */
package unnamed;

import kotlin.collections.AbstractMutableCollection;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class MapValuesView extends AbstractMutableCollection implements KMappedMarker {
    public final ValueMap map;

    public MapValuesView(ValueMap selfMap) {
        this.map = selfMap;
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Clearing the view empties the backing map itself.
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final Iterator iterator() {
        Sampler[] samplers = new Sampler[8];
        for (int i = 0; i < 8; i++) {
            samplers[i] = new Sampler2((byte) 2);
        }
        return new ValueIterator(this.map, samplers);
    }
}
