package unnamed;

/** Stands in for an attachment an AndroidComposeView holds for its composition: U is disposed with the composition. */
public final class qg0 {
    public final jx U;

    public qg0(jx U) {
        this.U = U;
    }
}
