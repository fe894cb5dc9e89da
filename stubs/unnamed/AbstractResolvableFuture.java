/*
 * Unlike the androidx class, this one is not abstract, and setValue, setFailure and value are
 * public, so callers can complete it directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stands in for androidx.concurrent AbstractResolvableFuture: a future completed once, by setValue,
 * setFailure or cancel. value is its state: null while pending, then the value, a Failure or a
 * CancelledState. Listeners added with addListener run on their executor once it completes.
 */
public class AbstractResolvableFuture implements Future {
    private static final Object NULL = new Object();

    public volatile Object value;
    public final Object owner;
    private ArrayList<Object[]> listeners = new ArrayList<>();

    public AbstractResolvableFuture(Object owner) {
        this.owner = owner;
    }

    public final boolean setValue(Object value) {
        return complete(value == null ? NULL : value);
    }

    public final boolean setFailure(Throwable failure) {
        return complete(new Failure(failure));
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new CancelledState(mayInterruptIfRunning));
    }

    private boolean complete(Object state) {
        ArrayList<Object[]> toRun;
        synchronized (this) {
            if (value != null) return false;
            value = state;
            notifyAll();
            toRun = listeners;
            listeners = null;
        }
        // A RuntimeException from one listener's executor here stops the remaining listeners and
        // reaches the caller; the androidx class logs it and goes on.
        for (Object[] listener : toRun) {
            ((Executor) listener[1]).execute((Runnable) listener[0]);
        }
        return true;
    }

    public final void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == null) {
                listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public final boolean isCancelled() {
        return value instanceof CancelledState;
    }

    @Override
    public final boolean isDone() {
        return value != null;
    }

    @Override
    public final synchronized Object get() throws InterruptedException, ExecutionException {
        while (value == null) wait();
        return report();
    }

    @Override
    public final synchronized Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = end - System.nanoTime();
            if (left <= 0) throw new TimeoutException();
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return report();
    }

    private Object report() throws ExecutionException {
        Object state = value;
        if (state instanceof CancelledState) throw new CancellationException("Task was cancelled.");
        if (state instanceof Failure) throw new ExecutionException(((Failure) state).cause);
        return state == NULL ? null : state;
    }

    @Override
    public String toString() {
        Object state = value;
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
