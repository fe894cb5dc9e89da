package unnamed;

/** What the link screen (ComposeContent) measures its "… ago" texts against. */
public final class ContentConfig {
    public final TimeProvider clock;

    public ContentConfig(TimeProvider clock) {
        this.clock = clock;
    }
}
