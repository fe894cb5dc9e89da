package unnamed;

/** Stands in for the merged constant lambdas (kinds 3 and 4) of TaggedHolder's default holder (no members are called). */
public final class SyncSignal {
    public final byte kind;

    public SyncSignal(byte kind) {
        this.kind = kind;
    }
}
