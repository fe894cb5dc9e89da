/*
 * Coroutine body that hands one resolved key to the view model. create copies the target, key and
 * kind onto a fresh instance bound to the given completion. invoke builds that instance and starts
 * it, and invokeSuspend makes the single call. The body never suspends, so it finishes in one
 * step.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** kind 9: the view model's work on a resolved key, launched on the IO dispatcher. */
public final class ResolvedKeyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KeyResolvingViewModel target;
    public final String resolved;
    public final byte kind;

    public ResolvedKeyTask(KeyResolvingViewModel target, String resolved, Continuation continuation, byte kind) {
        super(2, continuation);
        this.target = target;
        this.resolved = resolved;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResolvedKeyTask(target, resolved, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResolvedKeyTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed start result before any work is done.
        ResultKt.throwOnFailure(result);
        target.handleResolved(resolved);
        return Unit.INSTANCE;
    }
}
