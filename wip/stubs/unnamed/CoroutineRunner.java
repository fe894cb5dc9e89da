package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

// CoroutineRunner is claimed by appui; members create and dispose (claimed by avatar, for
// DefaultValueFactory kind 5) go into their CoroutineRunner when it lands.
public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    /** CoroutineScope(context): a scope with its own job. */
    public static PluginScope create(CoroutineContext context) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }

    /** scope.cancel(cause). */
    public static void dispose(PluginScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }
}
