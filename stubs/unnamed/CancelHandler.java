package unnamed;

/** Stands in for kotlinx.coroutines' CancelHandler: told when the waiting coroutine is cancelled. */
public interface CancelHandler {
    void onCancel(Throwable cause);
}
