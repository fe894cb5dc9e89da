/*
 * Coroutine continuation wrapping the caller's continuation; its resume step passes the incoming
 * result to AppUtils.throwIfFailed and then returns it unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvoker extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(final Object result) {
        AppUtils.throwIfFailed(result);
        return result;
    }

    public SuspendInvoker(final Continuation continuation) {
        super(continuation);
    }
}
