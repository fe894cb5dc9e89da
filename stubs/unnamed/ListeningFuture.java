package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Stands in for guava's ListenableFuture: a is addListener. */
public interface ListeningFuture extends Future {
    void a(Runnable listener, Executor executor);
}
