package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for a merged lambda class of CameraX's coroutine adapters. Kind 17 is Job.asListenableFuture's
 * completion handler: the job's end completes the completer (null on success, cancelled on a
 * CancellationException, else failed).
 */
public final class FutureCompletionHandler implements Function1<Throwable, Unit> {
    public final Object completer;
    public final byte kind;

    public FutureCompletionHandler(Object completer, byte kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        FutureCompleter completer = (FutureCompleter) this.completer;
        if (cause == null) {
            completer.a(null);
        } else if (cause instanceof CancellationException) {
            CompleterFuture future = completer.b;
            if (future != null && future.state.cancel(true)) {
                completer.a = null;
                completer.b = null;
            }
        } else {
            completer.c(cause);
        }
        return Unit.INSTANCE;
    }
}
