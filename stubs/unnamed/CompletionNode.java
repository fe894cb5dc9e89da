package unnamed;

/** Stands in for kotlinx.coroutines' JobNode: a completion handler attached to a job. */
public abstract class CompletionNode {
    public abstract boolean isOnCancelling();

    public abstract void handle(Throwable cause);
}
