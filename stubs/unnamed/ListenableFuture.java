package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Stands in for guava's ListenableFuture, as the camera session names it: a future that runs listeners on their executors once done. */
public interface ListenableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
