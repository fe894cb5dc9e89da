package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

/**
 * Stands in for the lifecycle code's job-replacing block (SuspendTask2 kind 6) by kind. 1: cancels
 * the job it replaces, taken out of the holder's slot, and waits for it to end.
 */
public final class Work extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Job previous;
    public final Holder holder;
    public final byte kind;
    private int label;

    public Work(Job previous, Holder holder, Continuation completion, byte kind) {
        super(2, completion);
        this.previous = previous;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new Work(previous, holder, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((Work) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Only kind 1 has a body in this stub; any other kind throws IllegalStateException.
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        ResultKt.throwOnFailure(result);
        if (label == 0 && previous != null) {
            label = 1;
            previous.cancel((CancellationException) null);
            Object joined = previous.join(this);
            if (joined == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return joined;
            }
        }
        return Unit.INSTANCE;
    }
}
