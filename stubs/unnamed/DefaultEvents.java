package unnamed;

/** Stands in for okhttp's ending of a body read to its end (the empty trailers). */
public final class DefaultEvents {
    public static final SourceEvent EXHAUSTED = new SourceEvent("exhausted");

    private DefaultEvents() {
    }
}
