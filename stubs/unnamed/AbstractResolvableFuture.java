package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stands in for androidx.concurrent AbstractResolvableFuture: a future completed once, by j (set),
 * i (setException) or cancel. T is its state: null while pending, then the value, a Failure or a
 * CancelledState. Listeners added with a run on their executor once it completes.
 */
public class AbstractResolvableFuture implements Future {
    private static final Object NULL = new Object();

    public volatile Object T;
    public final Object owner;
    private ArrayList<Object[]> listeners = new ArrayList<>();

    public AbstractResolvableFuture(Object owner) {
        this.owner = owner;
    }

    public final boolean j(Object value) {
        return complete(value == null ? NULL : value);
    }

    public final boolean i(Throwable failure) {
        return complete(new Failure(failure));
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new CancelledState(mayInterruptIfRunning));
    }

    private boolean complete(Object state) {
        ArrayList<Object[]> toRun;
        synchronized (this) {
            if (T != null) return false;
            T = state;
            notifyAll();
            toRun = listeners;
            listeners = null;
        }
        for (Object[] listener : toRun) {
            ((Executor) listener[1]).execute((Runnable) listener[0]);
        }
        return true;
    }

    public final void a(Runnable listener, Executor executor) {
        synchronized (this) {
            if (T == null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public final boolean isCancelled() {
        return T instanceof CancelledState;
    }

    @Override
    public final boolean isDone() {
        return T != null;
    }

    @Override
    public final synchronized Object get() throws InterruptedException, ExecutionException {
        while (T == null) wait();
        return report();
    }

    @Override
    public final synchronized Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (T == null) {
            long left = end - System.nanoTime();
            if (left <= 0) throw new TimeoutException();
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return report();
    }

    private Object report() throws ExecutionException {
        Object state = T;
        if (state instanceof CancelledState) throw new CancellationException("Task was cancelled.");
        if (state instanceof Failure) throw new ExecutionException(((Failure) state).cause);
        return state == NULL ? null : state;
    }

    @Override
    public String toString() {
        Object state = T;
        String status = state == null ? "PENDING" : state instanceof CancelledState ? "CANCELLED"
                : state instanceof Failure ? "FAILURE, cause=[" + ((Failure) state).cause + "]"
                : "SUCCESS, result=[" + (state == NULL ? null : state) + "]";
        return super.toString() + "[status=" + status + (owner != null && state == null ? ", info=[" + owner + "]" : "") + "]";
    }

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
