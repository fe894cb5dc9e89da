package unnamed;

/** Stands in for one queued event: its code, its target and its callback. */
public final class PendingEvent {
    public final int code;
    public final EventTarget target;
    public final EventCallback callback;

    public PendingEvent(int code, EventTarget target, EventCallback callback) {
        this.code = code;
        this.target = target;
        this.callback = callback;
    }
}
