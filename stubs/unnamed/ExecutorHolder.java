package unnamed;

import java.util.concurrent.Executor;

/** Stands in for CameraX's CameraThreadConfig: the executor camera work runs on. */
public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
