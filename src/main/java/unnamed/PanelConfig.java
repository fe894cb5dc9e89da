package unnamed;

/** How a panel of ContentLambda2 is set up: kind 0 composes it only while shown. */
public final class PanelConfig {
    public final boolean shown;

    public PanelConfig(boolean shown) {
        this.shown = shown;
    }
}
