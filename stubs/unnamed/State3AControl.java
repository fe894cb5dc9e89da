package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Stands in for CameraX's State3AControl: a the camera's properties, d the lock, e the request
 * control while the camera is active, f the update signals (CompletableDeferred) waiting, g the
 * newest update id, h the flash mode, i the template, j whether the torch is on, k the preferred
 * auto-exposure mode; l runs an update request (SuspendTask2 kind 19).
 */
public final class State3AControl {
    public final ControlCameraProperties a;
    public final Object d = new Object();
    public volatile UseCaseRequestControl e;
    public final List f = new ArrayList();
    public long g;
    public int h = 2;
    public int i = 1;
    public boolean j;
    public Integer k;
    public Function1 l;

    public State3AControl(ControlCameraProperties properties) {
        this.a = properties;
    }

    /** Fails every waiting update signal with error. */
    public final void c(Throwable error) {
        List pending;
        synchronized (d) {
            pending = CollectionsKt.toList(f);
            f.clear();
        }
        for (Object signal : pending) {
            ((CompletableDeferred) signal).completeExceptionally(error);
        }
    }

    /** The auto-exposure mode: the preferred one, else ON with the torch on, else by flash mode (0 auto, 1 on, 2 off). */
    public final int d(int flashMode, boolean torchOn, Integer preferred) {
        if (preferred != null) {
            return preferred;
        }
        if (torchOn) {
            return 1;
        }
        switch (flashMode) {
            case 0: return 2;
            case 1: return 3;
            default: return 1;
        }
    }

    /** Starts a new update request; older ones still running will not apply. */
    public final void f() {
        long id;
        synchronized (d) {
            id = ++g;
        }
        Function1 run = l;
        if (run != null) {
            run.invoke(new Update3ARequest(id));
        }
    }
}
