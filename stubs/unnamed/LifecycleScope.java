package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

/**
 * Stands in for androidx.lifecycle LifecycleCoroutineScopeImpl: a coroutine scope tied to the
 * lifecycle T, cancelled when T reaches DESTROYED (it observes T once registered).
 */
public class LifecycleScope implements LifecycleEventListener, CoroutineScope {
    public final LifecycleCopy T;
    public final CoroutineContext context;

    public LifecycleScope(LifecycleCopy lifecycle, CoroutineContext context) {
        this.T = lifecycle;
        this.context = context;
        if (lifecycle.i == LifecycleState.DESTROYED) {
            JobKt.cancel(context, (CancellationException) null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public final void o(LifecycleEventSource source, LifecycleEvent event) {
        if (T.i.compareTo(LifecycleState.DESTROYED) <= 0) {
            T.f(this);
            JobKt.cancel(context, (CancellationException) null);
        }
    }
}
