package unnamed;

import java.util.concurrent.Executor;

/** Stands in for camera-pipe's executor wrapper: runs tasks on the executor it wraps. */
public final class ExecutorWrapper implements Executor {
    public final Executor executor;

    public ExecutorWrapper(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
