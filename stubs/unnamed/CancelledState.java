package unnamed;

/** Stands in for AbstractResolvableFuture.Cancellation, the state of a cancelled future. */
public final class CancelledState {
    public final boolean wasInterrupted;

    public CancelledState(boolean wasInterrupted) {
        this.wasInterrupted = wasInterrupted;
    }
}
