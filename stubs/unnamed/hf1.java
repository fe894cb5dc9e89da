package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.CancellationException;

/**
 * Stands in for androidx.lifecycle LifecycleCoroutineScopeImpl: a coroutine scope tied to the
 * lifecycle T, cancelled when T reaches DESTROYED (it observes T once registered).
 */
public class hf1 implements mf1, CoroutineScope {
    public final sf1 T;
    public final CoroutineContext context;

    public hf1(sf1 lifecycle, CoroutineContext context) {
        this.T = lifecycle;
        this.context = context;
        if (lifecycle.i == bf1.DESTROYED) {
            JobKt.cancel(context, (CancellationException) null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public final void o(of source, af1 event) {
        if (T.i.compareTo(bf1.DESTROYED) <= 0) {
            T.f(this);
            JobKt.cancel(context, (CancellationException) null);
        }
    }
}
