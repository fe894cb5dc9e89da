package unnamed;

/** Stands in for kotlinx.collections.immutable's map builder: its pairs, their count, clear and a value lookup. */
public final class ValueMap {
    public Parent node = new Parent();
    public int size;

    public void clear() {
        node = new Parent();
        size = 0;
    }

    public boolean containsValue(Object value) {
        for (int i = 1; i < node.buffer.length; i += 2) {
            if (java.util.Objects.equals(node.buffer[i], value)) {
                return true;
            }
        }
        return false;
    }
}
