/*
 * Coroutine dispatcher, printed as Dispatchers.IO, that sends every task to the shared scheduler
 * with the second flag true; the third flag is true only for dispatchYield. limitedParallelism
 * checks its argument and returns this dispatcher when the request is at least
 * SchedulerConfig.MAX_PARALLELISM; otherwise it defers to the base class.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        SharedScheduler.INSTANCE.scheduler.dispatch(block, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        SharedScheduler.INSTANCE.scheduler.dispatch(block, true, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        ArgChecks.checkParallelism(parallelism);
        return parallelism >= SchedulerConfig.MAX_PARALLELISM ? this : super.limitedParallelism(parallelism, name);
    }

    public final String toString() {
        return "Dispatchers.IO";
    }
}
