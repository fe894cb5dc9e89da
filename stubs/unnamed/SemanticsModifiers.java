package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's Modifier.semantics: the block sets properties through an Observer; they
 * become the layout node's semantics under each key's name (LayoutNode.TEXT, CONTENT_DESCRIPTION ...).
 */
public final class SemanticsModifiers implements Modifier, Modifier.Semantics {
    public final boolean mergeDescendants;
    public final Function1 properties;

    public SemanticsModifiers(boolean mergeDescendants, Function1 properties) {
        this.mergeDescendants = mergeDescendants;
        this.properties = properties;
    }

    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        return modifier.then(new SemanticsModifiers(mergeDescendants, properties));
    }

    @Override
    public void addTo(Map map) {
        properties.invoke((Observer) (key, value) -> {
            Object single = value instanceof java.util.List && ((java.util.List) value).size() == 1
                    ? ((java.util.List) value).get(0) : value;
            map.put(key.name, single);
        });
    }
}
