package unnamed;

import java.util.Iterator;

/**
 * Stands in for kotlinx.collections.immutable's TrieNodeBaseIterator (the persistent map copy in
 * the runtime): walks one trie node's buffer, key/value pairs first (up to dataSize), then child nodes.
 */
public abstract class Sampler implements Iterator {
    public Object[] buffer = new Object[0];
    public int dataSize;
    public int index;

    public final void reset(Object[] buffer, int dataSize, int index) {
        this.buffer = buffer;
        this.dataSize = dataSize;
        this.index = index;
    }

    public final void reset(Object[] buffer, int dataSize) {
        reset(buffer, dataSize, 0);
    }

    public final boolean hasNextKey() {
        return index < dataSize;
    }

    public final Object currentKey() {
        return buffer[index];
    }

    public final void moveToNextKey() {
        index += 2;
    }

    public final boolean hasNextNode() {
        return index < buffer.length;
    }

    public final Object currentNode() {
        return buffer[index];
    }

    public final void moveToNextNode() {
        index++;
    }

    @Override
    public final boolean hasNext() {
        return hasNextKey();
    }
}
