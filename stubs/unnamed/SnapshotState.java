package unnamed;

import java.util.ArrayList;

/**
 * Stands in for the read/write observation of Compose's snapshot states: a read during composition
 * records the restart scope that made it; a write invalidates every scope that read the state, so
 * they run again on the main looper.
 */
abstract class SnapshotState {
    private final ArrayList<RecomposeScope> readers = new ArrayList<>();

    final void recordRead() {
        Composer composer = CompositionRoot.ACTIVE.get();
        RecomposeScope scope = composer != null ? composer.currentScope() : null;
        if (scope != null) {
            synchronized (readers) {
                if (!readers.contains(scope)) {
                    readers.add(scope);
                }
            }
        }
    }

    final void changed() {
        ArrayList<RecomposeScope> list;
        synchronized (readers) {
            list = new ArrayList<>(readers);
            readers.clear();
        }
        for (RecomposeScope s : list) {
            s.invalidate();
        }
    }
}
