package unnamed;

import java.util.concurrent.Executor;

/**
 * Stands in for CameraX's CameraX instance as its shutdown reads it: n is shut down first, o the
 * lazily made rotation provider, a the camera repository, d the camera executor.
 */
public final class CameraXInstance {
    public final Part n;
    public final LazyValue o;
    public final CameraRegistry a;
    public final Executor d;

    public CameraXInstance(Part n, LazyValue o, CameraRegistry a, Executor d) {
        this.n = n;
        this.o = o;
        this.a = a;
        this.d = d;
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
