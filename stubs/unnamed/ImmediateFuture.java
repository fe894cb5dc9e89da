package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** Stands in for CameraX's ImmediateFuture: a future done from the start; nullFuture is the one holding null. */
public final class ImmediateFuture implements ListeningFuture {
    public static final ImmediateFuture nullFuture = new ImmediateFuture(null);

    private final Object value;

    public ImmediateFuture(Object value) {
        this.value = value;
    }

    @Override
    public void a(Runnable listener, Executor executor) {
        // An exception from execute reaches the caller here, whereas CameraX's ImmediateFuture
        // catches and logs a RuntimeException thrown by the executor.
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }
}
