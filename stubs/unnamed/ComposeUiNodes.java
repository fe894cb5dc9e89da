package unnamed;

/** Stands in for ComposeUiNode under the name ContentLambda2 uses: COMPANION is its Companion (the constructor is UiNodeDefaults.CONSTRUCTOR). */
public final class ComposeUiNodes {
    public static final ComposeUiNodes COMPANION = new ComposeUiNodes();

    private ComposeUiNodes() {
    }
}
