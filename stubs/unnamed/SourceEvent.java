package unnamed;

/**
 * Stands in for the state a response body of okhttp's HTTP/1 codec ends in: FAILED when it is
 * closed before its end (DefaultEvents.EXHAUSTED when read to its end). A source built with one
 * reports its own ending to it.
 */
public final class SourceEvent {
    public static final SourceEvent FAILED = new SourceEvent("failed");

    public final String name;
    public SourceEvent ended;

    public SourceEvent(String name) {
        this.name = name;
    }
}
