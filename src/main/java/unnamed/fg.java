package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** kind 9: the view model's work on a resolved key, launched on the IO dispatcher. */
public final class fg extends SuspendLambda implements Function2<Object, Object, Object> {
    public final gi1 target;
    public final String resolved;
    public final byte kind;

    public fg(gi1 target, String resolved, Continuation continuation, byte kind) {
        super(2, continuation);
        this.target = target;
        this.resolved = resolved;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new fg(target, resolved, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((fg) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        target.g(resolved);
        return Unit.INSTANCE;
    }
}
