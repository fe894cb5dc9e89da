/*
 * Adapts an AbstractResolvableFuture to ListeningFuture by forwarding get, isDone, toString,
 * listener registration and setException to it. The FutureCompleter is held only through a
 * WeakReference, so this future does not keep the completer reachable. A cancel is applied to the
 * shared state first, and only a successful one reaches back into the completer.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CompleterFuture implements ListeningFuture {
    public final AbstractResolvableFuture state = new AbstractResolvableFuture(this);
    public final WeakReference owner;

    public CompleterFuture(FutureCompleter completer) {
        this.owner = new WeakReference(completer);
    }

    public void a(Runnable runnable, Executor executor) {
        this.state.addListener(runnable, executor);
    }

    public boolean setException(Throwable th) {
        return this.state.setFailure(th);
    }

    public boolean cancel(boolean interruptIfRunning) {
        // The completer is read before the state is cancelled. It is null once the completer has
        // been collected, and then only the state is cancelled.
        FutureCompleter attachedCompleter = (FutureCompleter) this.owner.get();
        boolean cancelled = this.state.cancel(interruptIfRunning);
        // The completer's a and b are cleared and c.setValue(null) is called only when this call did the
        // cancelling and the completer is still reachable.
        if (cancelled && attachedCompleter != null) {
            attachedCompleter.a = null;
            attachedCompleter.b = null;
            attachedCompleter.c.setValue(null);
        }
        return cancelled;
    }

    public Object get() throws InterruptedException, ExecutionException {
        return this.state.get();
    }

    public boolean isCancelled() {
        // Reports cancelled only when the state's value holds a CancelledState.
        return this.state.value instanceof CancelledState;
    }

    public boolean isDone() {
        return this.state.isDone();
    }

    public String toString() {
        return this.state.toString();
    }

    public Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.state.get(timeout, timeUnit);
    }
}
