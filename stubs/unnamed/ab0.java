package unnamed;

/** Stands in for a Compose internal cancellable handle. */
public interface ab0 {
    void cancel();
}
