package unnamed;

/** Stands in for a request with an id, as FlagStore keys it. */
public final class RequestEntry {
    public final int id;

    public RequestEntry(int id) {
        this.id = id;
    }
}
