package unnamed;

import java.util.concurrent.Executor;

/** Stands in for CameraX's CameraXExecutors: a is directExecutor. */
public final class CameraXExecutors {
    private CameraXExecutors() {
    }

    public static Executor a() {
        return DirectExecutor.INSTANCE.get();
    }
}
