package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stands in for okhttp's Http2Connection as its push-reset task reads it: the push observer and the push stream ids in progress. */
public final class StreamRegistry {
    public final Object owner;
    public final Set<Integer> entries = new LinkedHashSet<>();

    public StreamRegistry(Object owner) {
        this.owner = owner;
    }
}
