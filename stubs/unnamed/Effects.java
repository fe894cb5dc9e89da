package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** Stands in for the context an effect runs its block in: the dispatcher plus a handler that hands failures to onError. */
public final class Effects {
    private Effects() {
    }

    public static CoroutineContext launch(CoroutineContext dispatcher, boolean rethrow, Function1 onError) {
        CoroutineExceptionHandler handler = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> {
            onError.invoke(error);
            return kotlin.Unit.INSTANCE;
        });
        return dispatcher.plus(handler);
    }
}
