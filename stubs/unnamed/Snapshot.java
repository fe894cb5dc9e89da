package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's Snapshot: a view in which state reads are reported to its read observer
 * and writes are recorded (or refused, read-only). Fields a, b and c are the invalid ids, the id
 * and the disposed flag. There is one value per state here (no per-snapshot records): a snapshot
 * observes, it does not isolate.
 */
public abstract class Snapshot {
    public SnapshotIdSet a;
    public final long b;
    public boolean c;

    public Snapshot(long id, SnapshotIdSet invalid) {
        this.b = id;
        this.a = invalid;
        synchronized (SnapshotGlobals.c) {
            SnapshotGlobals.open = SnapshotGlobals.open.set(id);
        }
    }

    /** Closes the snapshot: its id is no longer open. */
    public final void a() {
        synchronized (SnapshotGlobals.c) {
            SnapshotGlobals.open = SnapshotGlobals.open.clear(b);
        }
    }

    /** Releases what the snapshot pinned for its reads; nothing is pinned here (one value per state). */
    public final void o() {
    }

    /** Runs block with this snapshot current on this thread. */
    public final Object enter(Function0 block) {
        Snapshot previous = SnapshotGlobals.CURRENT.get();
        SnapshotGlobals.CURRENT.set(this);
        try {
            return block.invoke();
        } finally {
            SnapshotGlobals.CURRENT.set(previous);
        }
    }

    public abstract void c();

    public abstract Function1 e();

    public abstract boolean f();

    public abstract Function1 i();

    public abstract void k();

    public abstract void l();

    public abstract void m();

    public abstract void n(StateObject value);

    public abstract Snapshot u(Function1 readObserver);
}
