package unnamed;

import kotlinx.coroutines.DisposableHandle;

/** Stands in for kotlinx.coroutines' AwaitAll.AwaitAllNode: handle is its registration on one awaited job. */
public final class AwaitNode {
    public DisposableHandle handle;
}
