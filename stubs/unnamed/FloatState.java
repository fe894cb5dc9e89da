package unnamed;

/** Stands in for Compose's MutableFloatState (mutableFloatStateOf). */
public final class FloatState extends SnapshotState {
    private volatile float value;

    public FloatState(float value) {
        this.value = value;
    }

    public float getValue() {
        recordRead();
        return value;
    }

    public void setValue(float value) {
        if (this.value != value) {
            this.value = value;
            changed();
        }
    }
}
