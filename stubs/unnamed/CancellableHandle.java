package unnamed;

/** Stands in for a Compose internal cancellable handle. */
public interface CancellableHandle {
    void cancel();
}
