package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for the reference slots of the lifecycle code: value keeps the lifecycle's coroutine
 * scope once made (Lifecycle.internalScopeRef), jobRef the job a newer one replaces.
 */
public class Holder {
    public final AtomicReference value = new AtomicReference();
    public final AtomicReference jobRef = new AtomicReference();
}
