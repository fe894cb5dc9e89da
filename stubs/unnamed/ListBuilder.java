package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

// Stand-in for LazyListScope: collects the list's items (single items and counted runs) in order. The code
// uses the same name for the builders of Kotlin's buildList (add, items) and buildMap (put, build).
public final class ListBuilder {
    public final ArrayList<Entry> entries = new ArrayList<>();
    public final ArrayList<Object> items = new ArrayList<>();
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

    public boolean add(Object element) {
        return items.add(element);
    }

    public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    /** The map built by put. */
    public Map build() {
        return map;
    }

    /** item(key, contentType, content): content is a composable taking (ItemScope, composer, changed). */
    public void item(Object key, Object contentType, Object content) {
        entries.add(new Entry(key, null, content, 1, false));
    }

    /** items(count, key, contentType, content): content takes (ItemScope, index, composer, changed). */
    public void items(int count, Function1 keys, Function1 contentTypes, Object content) {
        entries.add(new Entry(null, keys, content, count, true));
    }

    public static final class Entry {
        public final Object key;
        public final Function1 keys;
        public final Object content;
        public final int count;
        public final boolean indexed;

        Entry(Object key, Function1 keys, Object content, int count, boolean indexed) {
            this.indexed = indexed;
            this.key = key;
            this.keys = keys;
            this.content = content;
            this.count = count;
        }
    }
}
