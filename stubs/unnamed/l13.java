package unnamed;

/** Stands in for the closeable interface ChannelCloseable implements: close signals its channel. */
public interface l13 {
    void close();
}
