package unnamed;

// Stands in for a camera library's receiver of queued items.
public interface ItemSink {
    void submit(SinkItem item);
}
