/*
 * Restart block for one kind of composable. When recomposition reruns it, kind 12 calls
 * provideContent on the same holder with the key and content it captured, and every other kind
 * throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart blocks of merged kinds; kind 12 runs SavedStateMapHolder.provideContent again with the same key and content. */
public final class ScopeUpdater implements Function2 {
    public final SavedStateMapHolder holder;
    public final Object key;
    public final ComposableFn content;
    public final int changed;
    public final byte kind;

    public ScopeUpdater(SavedStateMapHolder holder, Object key, ComposableFn content, int changed, byte kind) {
        this.holder = holder;
        this.key = key;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 12:
                // The stored changed flags go through ChangedFlags.update with their lowest bit
                // set; the flags passed to invoke are not used.
                holder.provideContent(key, content, (Composer) composer, ChangedFlags.update(changed | 1));
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("ScopeUpdater kind " + kind);
        }
    }
}
