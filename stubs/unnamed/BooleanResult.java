package unnamed;

// Stand-in for Compose's ImmutableBool emoji-font load state.
public final class BooleanResult {
    public final boolean value;

    public BooleanResult(boolean value) {
        this.value = value;
    }
}
