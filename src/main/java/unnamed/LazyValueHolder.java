/*
 * Single-entry modifier-local map that matches only CollectionsUtil.SINGLE_KEY and reads its value
 * from the entry's state.
 */
package unnamed;

public final class LazyValueHolder extends ModifierLocalMap {
    public LocalEntry localEntry;

    @Override
    public final boolean isEqualTo(ModifierKey key) {
        this.localEntry.getClass();
        return key == CollectionsUtil.SINGLE_KEY;
    }

    @Override
    public final Object getValue() {
        Object object = Objects2.CURRENT_KEY;
        this.localEntry.getClass();
        // Reading requires Objects2.CURRENT_KEY to be SINGLE_KEY, and any other key throws
        // IllegalStateException.
        if (object != CollectionsUtil.SINGLE_KEY) {
            throw new IllegalStateException("Check failed.");
        }
        return this.localEntry.state.getValue();
    }
}
