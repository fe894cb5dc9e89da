package unnamed;

/** Stands in for one step of a source-information path: the index, the group's info and the child. */
public final class SourceEntry {
    public final int index;
    public final Object info;
    public final Object value;

    public SourceEntry(int index, Object info, Object value) {
        this.index = index;
        this.info = info;
        this.value = value;
    }
}
