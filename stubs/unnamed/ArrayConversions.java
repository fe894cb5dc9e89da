package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Stands in for Kotlin's Collection<Long>.toLongArray (ArrayConversions.toLongArray). */
public final class ArrayConversions {
    private ArrayConversions() {
    }

    public static long[] toLongArray(Collection values) {
        return CollectionsKt.toLongArray(values);
    }
}
