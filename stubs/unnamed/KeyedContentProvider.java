package unnamed;

/** Stands in for Compose's SaveableStateHolder: composes a key's content with that key's saved state. */
public interface KeyedContentProvider {
    void provideContent(Object key, ComposableFn content, Composer composer, int changed);
}
