/*
 * On cancellation, disposes the handle of each node in array order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DisposableHandle;

public final class DisposeHandlersOnCancel implements CancelHandler {
    public final AwaitNode[] handles;

    public DisposeHandlersOnCancel(AwaitNode[] nodes) {
        this.handles = nodes;
    }

    /**
     * A node whose handle is still null makes throwUninitialized end the loop by throwing. Handles
     * before it are already disposed, and handles after it are not.
     */
    public final void disposeAll() {
        for (AwaitNode node : this.handles) {
            DisposableHandle handle = node.handle;
            if (handle != null) {
                handle.dispose();
            } else {
                ObjectsEq.throwUninitialized("handle");
                throw null;
            }
        }
    }

    @Override
    public final void onCancel(Throwable cause) {
        disposeAll();
    }

    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handles + ']';
    }
}
