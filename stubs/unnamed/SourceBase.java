package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

import okio.Buffer;

/**
 * Stands in for okhttp's Http1ExchangeCodec.AbstractSource: reads the body from the connection's
 * source; finish reports how the body ended to the codec's event, once.
 */
public abstract class SourceBase implements CloseableSource {
    public final SourceEvent event;
    public final SourceHandle handle;
    public boolean closed;

    public SourceBase(SourceEvent event, SourceHandle handle) {
        this.event = event;
        this.handle = handle;
    }

    public long read(long byteCount, Buffer sink) {
        try {
            return handle.source.read(sink, byteCount);
        } catch (IOException e) {
            finish(SourceEvent.FAILED);
            throw new UncheckedIOException(e);
        }
    }

    public final void finish(SourceEvent ending) {
        if (event.ended == null) {
            event.ended = ending;
        }
    }

    @Override
    public abstract void close();
}
