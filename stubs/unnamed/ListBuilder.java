package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

// Stand-in for LazyListScope: collects the list's items (single items and counted runs) in order.
public final class ListBuilder {
    public final ArrayList<Entry> entries = new ArrayList<>();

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
