package unnamed;

/** Receives the outcome of an action: a result's value (SuspendTask2 kind 0), a peer row's action. */
public interface ActionHandler {
    void onResult(Object value);
}
