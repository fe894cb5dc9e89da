package unnamed;

/** Stands in for Compose's MutableIntState (mutableIntStateOf), as held by scroll states. */
public final class Counter extends SnapshotState {
    private volatile int value;

    public Counter(int value) {
        this.value = value;
    }

    public int getIntValue() {
        recordRead();
        return value;
    }

    public void setValue(int value) {
        if (this.value != value) {
            this.value = value;
            changed();
        }
    }

    /** The value as saved by a saver. */
    public Object toSaveable() {
        return getIntValue();
    }
}
