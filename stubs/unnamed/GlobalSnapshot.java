package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's GlobalSnapshot: the snapshot outside any other; its writes go to the apply observers. */
public final class GlobalSnapshot extends Snapshot {
    GlobalSnapshot(long id, SnapshotIdSet invalid) {
        super(id, invalid);
    }

    @Override
    public void c() {
        throw new IllegalStateException("Cannot dispose the global snapshot");
    }

    @Override
    public Function1 e() {
        return null;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public Function1 i() {
        return null;
    }

    @Override
    public void k() {
    }

    @Override
    public void l() {
    }

    @Override
    public void m() {
    }

    @Override
    public void n(StateObject value) {
        SnapshotGlobals.globalWrite(value);
    }

    @Override
    public Snapshot u(Function1 readObserver) {
        return new ReadOnlySnapshot(SnapshotGlobals.newId(), a, readObserver);
    }
}
