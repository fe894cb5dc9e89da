package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Stands in for camera-pipe-integration's merged suspend lambdas; kind 20 reports the surface a setup found closed. */
public final class ErrorReportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UseCaseState state;
    public final ClosedSurfaceException error;
    public final byte kind;

    public ErrorReportTask(UseCaseState state, ClosedSurfaceException error, Continuation continuation, byte kind) {
        super(2, continuation);
        this.state = state;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ErrorReportTask(state, error, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorReportTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        state.reportSurfaceInvalid(error.surface);
        return Unit.INSTANCE;
    }
}
