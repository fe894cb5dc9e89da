package unnamed;

/** Stands in for an attachment an AndroidComposeView holds for its composition: U is disposed with the composition. */
public final class CompositionAttachment {
    public final jx U;

    public CompositionAttachment(jx U) {
        this.U = U;
    }
}
