package unnamed;

/** Stands in for AbstractResolvableFuture.Cancellation, the state of a cancelled future. */
public final class j0 {
    public final boolean wasInterrupted;

    public j0(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
