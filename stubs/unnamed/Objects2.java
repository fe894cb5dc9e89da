package unnamed;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/** Stands in for small library helpers read by name: a finished Deferred, and the single modifier-local key. */
public final class Objects2 {
    public static final Object CURRENT_KEY = CollectionsUtil.SINGLE_KEY;

    private Objects2() {
    }

    public static Deferred completedOf(Object value) {
        return CompletableDeferredKt.CompletableDeferred(value);
    }
}
