package unnamed;

/** Stands in for Compose's MutableLongState (mutableLongStateOf). */
public final class LongState extends SnapshotState {
    /**
     * One shared volatile value here; Compose keeps a record per snapshot.
     */
    private volatile long value;

    public LongState(long value) {
        this.value = value;
    }

    public long getLongValue() {
        recordRead();
        return value;
    }

    public void setLongValue(long value) {
        if (this.value != value) {
            this.value = value;
            changed();
        }
    }
}
