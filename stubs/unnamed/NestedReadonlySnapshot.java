package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's NestedReadonlySnapshot: a read-only snapshot taken inside another, which it keeps active. */
public final class NestedReadonlySnapshot extends Snapshot {
    private final Function1 readObserver;
    private final Snapshot parent;

    public NestedReadonlySnapshot(long id, SnapshotIdSet invalid, Function1 readObserver, Snapshot parent) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.parent = parent;
        parent.k();
    }

    @Override
    public void c() {
        if (!c) {
            if (b != parent.b) {
                a();
            }
            parent.l();
            c = true;
        }
    }

    @Override
    public Function1 e() {
        return readObserver;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public Function1 i() {
        return null;
    }

    @Override
    public void k() {
        parent.k();
    }

    @Override
    public void l() {
        parent.l();
    }

    @Override
    public void m() {
    }

    @Override
    public void n(StateObject value) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public Snapshot u(Function1 readObserver) {
        return new NestedReadonlySnapshot(b, a, SnapshotGlobals.i(readObserver, this.readObserver, true), parent);
    }
}
