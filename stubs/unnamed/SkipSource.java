package unnamed;

/** Stands in for kotlin's drop sequence: the items after the first count. */
public final class SkipSource {
    public final Iterable items;
    public final int count;

    public SkipSource(Iterable items, int count) {
        this.items = items;
        this.count = count;
    }
}
