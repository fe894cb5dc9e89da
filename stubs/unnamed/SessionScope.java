package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stands in for the activity's lifecycleScope (LifecycleCoroutineScopeImpl on the activity's lifecycle). */
public final class SessionScope extends LifecycleScope {
    public SessionScope(AppContainer lifecycle, CoroutineContext context) {
        super(lifecycle, context);
    }
}
