package unnamed;

/** Stands in for Compose's SnapshotMutableState (mutableStateOf(value, policy)). */
public final class FlagState extends SnapshotState implements MutableState {
    private final StructuralPolicy policy;
    /**
     * This stub keeps one value that every snapshot shares, whereas Compose keeps a separate value
     * for each snapshot.
     */
    private volatile Object value;

    public FlagState(Object value, StructuralPolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    @Override
    public Object getValue() {
        recordRead();
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!policy.equivalent(this.value, value)) {
            this.value = value;
            changed();
        }
    }
}
