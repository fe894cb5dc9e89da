package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** Stands in for Kotlin's EmptyCoroutineContext as DefaultValueFactory names it (RunnerKey.INSTANCE). */
public final class RunnerKey {
    public static final CoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private RunnerKey() {
    }
}
