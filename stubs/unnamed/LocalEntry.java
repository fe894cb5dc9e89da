package unnamed;

/** Stands in for the entry of Compose's SingleLocalMap: the state its one value is kept in. */
public final class LocalEntry {
    public final MutableState state;

    public LocalEntry(MutableState state) {
        this.state = state;
    }
}
