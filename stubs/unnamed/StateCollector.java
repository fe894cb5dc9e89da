package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's DefaultScrollableState: deltas go to onDelta (which gives back the part it
 * took); collect runs a scroll block (a suspend lambda given this as its scope) and is collecting until
 * the block ends.
 */
public final class StateCollector {
    public final Function1 onDelta;
    private final FlagState collecting = StateFactory.mutableStateOf(false);

    public StateCollector(Function1 onDelta) {
        this.onDelta = onDelta;
    }

    public boolean isCollecting() {
        return (Boolean) collecting.getValue();
    }

    /** ScrollScope.scrollBy and dispatchRawDelta: a NaN delta moves nothing. */
    public float adjust(float delta) {
        return Float.isNaN(delta) ? 0f : (Float) onDelta.invoke(delta);
    }

    public Object collect(InputSource source, Function2 block, Continuation continuation) {
        collecting.setValue(true);
        Continuation done = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                collecting.setValue(false);
                continuation.resumeWith(result);
            }
        };
        Object result;
        try {
            result = block.invoke(this, done);
        } catch (RuntimeException | Error e) {
            collecting.setValue(false);
            throw e;
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            collecting.setValue(false);
        }
        return result;
    }
}
