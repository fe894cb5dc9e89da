package unnamed;

/** Stands in for Compose's OffsetProvider: where a text selection handle is, packed as an offset. */
public interface TimeSource {
    long getTime();
}
