package unnamed;

/**
 * Stands in for a merged Runnable lambda class of CameraX's shutdown. Kind 6: camera b of
 * repository a is released; when it was the last one, the repository's deinit completes. Kind 8:
 * the repository's deinit is done, so CameraX's shutdown completes (completer b).
 */
public final class ShutdownRunnable implements Runnable {
    public final Object a;
    public final Object b;
    public final byte kind;

    public ShutdownRunnable(Object a, Object b, byte kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                CameraRegistry repository = (CameraRegistry) a;
                synchronized (repository.lock) {
                    repository.releasing.remove(b);
                    if (repository.releasing.isEmpty()) {
                        repository.deinitCompleter.a(null);
                        repository.deinitCompleter = null;
                        repository.deinitFuture = null;
                    }
                }
                return;
            }
            default:
                ((FutureCompleter) b).a(null);
        }
    }
}
