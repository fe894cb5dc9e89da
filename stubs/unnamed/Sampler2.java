package unnamed;

import java.util.AbstractMap;

/** Stands in for kotlinx.collections.immutable's trie node iterators: kind 0 gives keys, 1 entries, 2 values. */
public final class Sampler2 extends Sampler {
    public final byte kind;

    public Sampler2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object next() {
        Object key = buffer[index];
        Object value = buffer[index + 1];
        index += 2;
        switch (kind) {
            case 0:
                return key;
            case 1:
                return new AbstractMap.SimpleImmutableEntry(key, value);
            default:
                return value;
        }
    }
}
