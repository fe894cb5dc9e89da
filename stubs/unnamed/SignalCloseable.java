package unnamed;

/** Stands in for the closeable interface ChannelCloseable implements: close signals its channel. */
public interface SignalCloseable {
    void close();
}
