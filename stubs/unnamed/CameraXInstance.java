package unnamed;

import java.util.concurrent.Executor;

/**
 * Stands in for CameraX's CameraX instance as its shutdown reads it: n is shut down first, then the
 * lazily made rotation provider, the camera repository and the camera executor.
 */
public final class CameraXInstance {
    public final Part n;
    public final LazyValue rotationProvider;
    public final CameraRegistry cameraRepository;
    public final Executor cameraExecutor;

    public CameraXInstance(Part n, LazyValue rotationProvider, CameraRegistry cameraRepository, Executor cameraExecutor) {
        this.n = n;
        this.rotationProvider = rotationProvider;
        this.cameraRepository = cameraRepository;
        this.cameraExecutor = cameraExecutor;
    }

    /** A part of the instance with its own shutdown (f). */
    public interface Part {
        void f();
    }

    /** A value made on first use: c tells whether it has been made, getValue makes or gives it. */
    public interface LazyValue {
        boolean c();

        Object getValue();
    }
}
