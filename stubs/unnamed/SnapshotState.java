package unnamed;

import java.util.ArrayList;

/**
 * Stands in for the read/write observation of Compose's snapshot states: a read is reported to the
 * current snapshot's read observer and, during composition, records the restart scope that made
 * it; a write is recorded by the current snapshot and invalidates every scope that read the state,
 * so they run again on the main looper.
 */
abstract class SnapshotState implements StateObject {
    private final ArrayList<RecomposeScope> readers = new ArrayList<>();

    final void recordRead() {
        kotlin.jvm.functions.Function1 observer = SnapshotGlobals.current().e();
        if (observer != null) {
            observer.invoke(this);
        }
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
        SnapshotGlobals.current().n(this);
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
