package unnamed;

import java.util.Collections;
import java.util.Map;

/** Stands in for kotlin's EmptyMap object. */
public final class EmptyMapObject {
    public static final Map T = Collections.emptyMap();

    private EmptyMapObject() {
    }
}
