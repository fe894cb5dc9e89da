package unnamed;

import okio.BufferedSource;

/** Stands in for okhttp's exchange codec side of a response body: the connection's buffered source. */
public final class SourceHandle {
    public final BufferedSource source;

    public SourceHandle(BufferedSource source) {
        this.source = source;
    }
}
