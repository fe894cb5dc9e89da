package unnamed;

/** Stands in for Compose's Alignment as the Image composable holds it. */
public final class AlignmentSpec {
    public final Alignment alignment;

    public AlignmentSpec(Alignment alignment) {
        this.alignment = alignment;
    }
}
