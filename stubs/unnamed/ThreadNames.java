package unnamed;

/** Stands in for camera-pipe's thread-name helper object (b is its instance); b(b, prefix) names threads prefix-1, prefix-2, ... */
public final class ThreadNames {
    public static final ThreadNames b = new ThreadNames();

    private ThreadNames() {
    }

    public static ThreadNamer b(ThreadNames self, String prefix) {
        return new ThreadNamer(prefix);
    }
}
