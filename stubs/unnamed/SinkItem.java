package unnamed;

// Stands in for a camera library's queued item type, handed on to an ItemSink.
public interface SinkItem {
}
