package unnamed;

import java.util.concurrent.Executor;

/** Stands in for CameraX's CameraXExecutors: a is directExecutor. */
public final class uf0 {
    private uf0() {
    }

    public static Executor a() {
        return DirectExecutor.INSTANCE.get();
    }
}
