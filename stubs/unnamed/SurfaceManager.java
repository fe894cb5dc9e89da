package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

/** Stands in for camera-pipe-integration's UseCaseSurfaceManager: its setup job, stop signal, pending session and scope. */
public final class SurfaceManager {
    public static final class Threads {
        public final CoroutineScope scope;

        public Threads(CoroutineScope scope) {
            this.scope = scope;
        }
    }

    public final Object lock = new Object();
    public final Threads dispatchers;
    public Deferred setupJob;
    public Object stopSignal;
    public Object pendingSession;

    public SurfaceManager(CoroutineScope scope) {
        this.dispatchers = new Threads(scope);
    }
}
