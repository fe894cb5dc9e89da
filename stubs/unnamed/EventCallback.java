package unnamed;

/** Stands in for the callback of a queued event: told the event's code when the queue is flushed. */
public interface EventCallback {
    void onEvent(int code, Object value);
}
