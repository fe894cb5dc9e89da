package unnamed;

/** Stands in for kotlinx.collections.immutable's trie node: key/value pairs in one buffer (k0, v0, k1, v1...). */
public final class Parent {
    public Object[] buffer = new Object[0];
}
