package unnamed;

/** Stands in for kotlin's take sequence over items. */
public final class SizedSource {
    public final Iterable items;

    public SizedSource(Iterable items) {
        this.items = items;
    }
}
