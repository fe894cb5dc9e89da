package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Stands in for the CoroutineScope of Compose's rememberCoroutineScope: a child job of the
 * composition's context, cancelled when the slot holding it leaves the composition.
 */
public final class ComposeScope implements CoroutineScope, RememberObserver {
    private final CoroutineContext context;

    ComposeScope(CoroutineContext parent) {
        Job job = JobKt.Job(parent.get(Job.Key));
        this.context = parent.plus(job);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public void onRemembered() {
    }

    @Override
    public void onForgotten() {
        JobKt.cancel(context, new CancellationException("The coroutine scope left the composition"));
    }
}
