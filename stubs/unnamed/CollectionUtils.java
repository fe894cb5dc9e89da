package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Stands in for Kotlin's Iterable.joinTo with a limit: ", "-separated, "..." once the limit is passed.
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static StringBuilder joinTo(Iterable items, StringBuilder sb, Function1 transform, int limit) {
        return CollectionsKt.joinTo(items, sb, ", ", "", "", limit, "...", transform);
    }
}
