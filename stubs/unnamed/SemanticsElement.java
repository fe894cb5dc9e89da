package unnamed;

import java.util.Map;

/** Stands in for Compose's semantics modifier: one property (see LayoutNode.TEXT ...) of its node. */
public final class SemanticsElement implements Modifier, Modifier.Semantics {
    public final String key;
    public final Object value;

    public SemanticsElement(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void addTo(Map properties) {
        properties.put(key, value);
    }

    public boolean equals(Object other) {
        return other instanceof SemanticsElement && ((SemanticsElement) other).key.equals(key)
                && java.util.Objects.equals(((SemanticsElement) other).value, value);
    }

    public int hashCode() {
        return key.hashCode() * 31 + java.util.Objects.hashCode(value);
    }
}
