/*
 * Zero-argument action bound to a target and an index, whose variant chooses the effect: 0 calls a
 * Function1 target with the index, 1 removes the indexed entry from a StreamRegistry, and any
 * other value returns the item at that index from an ItemProvider's source.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TaskAction implements Function0 {
    public final byte variant;
    public final int index;
    public final Object target;

    public TaskAction(final Object target, final int index, final byte variant) {
        this.variant = variant;
        this.target = target;
        this.index = index;
    }

    /**
     * Fixes variant 1; the context argument is not stored.
     */
    public TaskAction(final StreamRegistry target, final int index, final RegistryContext context) {
        this.variant = 1;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                ((Function1) this.target).invoke(this.index);
                return Unit.INSTANCE;
            }
            case 1: {
                final StreamRegistry registry = (StreamRegistry) this.target;
                final int index = this.index;
                // fails fast when the owner is missing
                registry.owner.getClass();
                // The removal runs while holding the registry's own monitor, so it is serialized
                // with other code that synchronizes on that registry.
                synchronized (registry) {
                    registry.entries.remove(index);
                    return Unit.INSTANCE;
                }
            }
            // Any variant other than 0 or 1 reads the target as an ItemProvider and returns the
            // item rather than Unit.
            default: {
                final ItemProvider provider = (ItemProvider) this.target;
                final int index2 = this.index;
                return ((ItemSource) provider.source).items.itemAt(index2);
            }
        }
    }
}
