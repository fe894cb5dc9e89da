package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's ScrollableState as ConnectionStateHolder implements it: whether it can move
 * either way (isActive backward, isConnected forward), whether a collect (scroll) is running, collect
 * itself, and adjust (dispatchRawDelta).
 */
public interface ScrollableState {
    boolean isActive();

    boolean isCollecting();

    boolean isConnected();

    Object collect(InputSource source, Function2 block, Continuation continuation);

    float adjust(float delta);
}
