package unnamed;

import java.util.Set;

/**
 * Stands in for EmojiCompat's EmojiProcessor: what finding emoji in text works from, the loaded
 * emoji data, span factory, glyph checker and the emoji the platform keeps for itself.
 */
public final class SyncSource {
    public final LoadedData data;
    public final Object spanFactory;
    public final Object glyphChecker;
    public final Set<int[]> exclusions;

    public SyncSource(LoadedData data, Object spanFactory, Object glyphChecker, Set<int[]> exclusions) {
        this.data = data;
        this.spanFactory = spanFactory;
        this.glyphChecker = glyphChecker;
        this.exclusions = exclusions;
    }
}
