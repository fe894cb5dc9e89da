/*
 * Coroutine that erases the one-time codes past their lifetime, run as a two-state machine kept in
 * label. State 0 starts eraseExpiredCodes, and state 1 takes its outcome when the erase resumes
 * this coroutine. Unlike RestoreJob, a failed erase is not caught here, so it ends this coroutine
 * with that failure.
 */
package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Work run after a "seca_codes" setting changed; kind 1 follows a new code lifetime: the codes
 * already older than it are erased at once.
 */
public final class SecaSyncTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final byte kind;
    public int label;

    public SecaSyncTask(Context context, Continuation continuation, byte kind) {
        super(2, continuation);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SecaSyncTask(context, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SecaSyncTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the call so that a resume after suspension enters case 1
                // rather than starting the erase again.
                label = 1;
                result = new SmsCodeManager((byte) 0).eraseExpiredCodes(context, this);
                if (result == suspended) return suspended;
                return result;
            case 1:
                // A resumed erase that failed is rethrown here; otherwise its result becomes this
                // coroutine's result.
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
