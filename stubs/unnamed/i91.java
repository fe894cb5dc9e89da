package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobSupport;

/** Stands in for kotlinx.coroutines' JobSupport as the shrunk code calls it: y is invokeOnCompletion. */
public class i91 extends JobSupport {
    public i91(boolean active) {
        super(active);
    }

    public final DisposableHandle y(Function1<? super Throwable, Unit> handler) {
        return invokeOnCompletion(handler);
    }
}
