package unnamed;

import java.util.concurrent.Executor;

/** Stands in for CameraX's CameraXExecutors (directExecutor). */
public final class CameraXExecutors {
    private CameraXExecutors() {
    }

    public static Executor directExecutor() {
        return DirectExecutor.INSTANCE.get();
    }
}
