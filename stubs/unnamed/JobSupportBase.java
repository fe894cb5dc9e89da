package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobSupport;

/** Stands in for kotlinx.coroutines' JobSupport as the shrunk code calls it: y is invokeOnCompletion. */
public class JobSupportBase extends JobSupport {
    public JobSupportBase(boolean active) {
        super(active);
    }

    public final DisposableHandle y(Function1<? super Throwable, Unit> handler) {
        return invokeOnCompletion(handler);
    }
}
