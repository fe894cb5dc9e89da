/*
 * Holds a fixed array of Deferred values and an atomic count of how many are not yet completed.
 */
package unnamed;

import kotlinx.coroutines.Deferred;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CompletionCounter {
    // Looks up the volatile counter below by its field name.
    public static final AtomicIntegerFieldUpdater NOT_COMPLETED_COUNT = AtomicIntegerFieldUpdater.newUpdater(CompletionCounter.class,
            "notCompletedCount$volatile");
    public final Deferred[] entries;
    private volatile int notCompletedCount$volatile;

    public CompletionCounter(Deferred[] entries) {
        this.entries = entries;
        // Every entry starts counted as not completed, so an empty array starts the count at zero.
        this.notCompletedCount$volatile = entries.length;
    }
}
