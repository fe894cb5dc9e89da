/*
 * Wraps a map as an EntrySource; entries.getClass() makes a null map throw NullPointerException.
 */
package unnamed;

import java.util.Map;

public final class MapWrapper implements EntrySource {
    public final Map entries;

    public MapWrapper(Map entries) {
        entries.getClass();
        this.entries = entries;
    }
}
