/*
 * A read-only snapshot whose reference count starts at 1: k raises it, l lowers it and calls a()
 * when it reaches 0. c releases this snapshot once, then calls o() while holding
 * SnapshotGlobals.c. Any write through n throws, and u builds a NestedReadonlySnapshot that
 * combines the given read observer with this one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends Snapshot {
    public final Function1 readObserver;
    public int refCount;

    public ReadOnlySnapshot(long id, SnapshotIdSet invalid, Function1 readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
        this.refCount = 1;
    }

    @Override
    public void c() {
        // The field c stops a second call from lowering the reference count again.
        if (!this.c) {
            l();
            this.c = true;
            synchronized (SnapshotGlobals.c) {
                o();
            }
        }
    }

    @Override
    public Function1 e() {
        return this.readObserver;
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
        this.refCount++;
    }

    @Override
    public void l() {
        int count = --this.refCount;
        if (count == 0) {
            a();
        }
    }

    @Override
    public void m() {
    }

    @Override
    public void n(StateObject value) {
        GlobalSnapshot globalSnapshot = SnapshotGlobals.a;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public Snapshot u(Function1 readObserver) {
        SnapshotGlobals.v(this);
        // SnapshotGlobals.v(this) runs before the nested snapshot, which keeps this snapshot as
        // its parent, is built.
        return new NestedReadonlySnapshot(this.b, this.a, SnapshotGlobals.i(readObserver, this.readObserver, true), this);
    }
}
