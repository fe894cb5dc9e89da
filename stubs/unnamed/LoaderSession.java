package unnamed;

/** Stands in for EmojiCompat's CompatInternal19: the loaded emoji data and the processor built on it. */
public final class LoaderSession {
    public final LoadCoordinator owner;
    public LoadedData data;
    public SyncSource source;

    public LoaderSession(LoadCoordinator owner) {
        this.owner = owner;
    }
}
