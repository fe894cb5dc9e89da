package unnamed;

/** Stands in for Compose's Role, boxed, as the Role semantics merge policy names it (SemanticsValue); no member of it is called. */
public final class SemanticsValue {
    public final int value;

    public SemanticsValue(int value) {
        this.value = value;
    }
}
