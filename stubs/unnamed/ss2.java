package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's Snapshot: a view in which state reads are reported to its read observer
 * and writes are recorded (or refused, read-only). Fields a, b and c are the invalid ids, the id
 * and the disposed flag. There is one value per state here (no per-snapshot records): a snapshot
 * observes, it does not isolate.
 */
public abstract class ss2 {
    public SnapshotIdSet a;
    public final long b;
    public boolean c;

    public ss2(long id, SnapshotIdSet invalid) {
        this.b = id;
        this.a = invalid;
        synchronized (ys2.c) {
            ys2.open = ys2.open.set(id);
        }
    }

    /** Closes the snapshot: its id is no longer open. */
    public final void a() {
        synchronized (ys2.c) {
            ys2.open = ys2.open.clear(b);
        }
    }

    /** Releases what the snapshot pinned for its reads; nothing is pinned here (one value per state). */
    public final void o() {
    }

    /** Runs block with this snapshot current on this thread. */
    public final Object enter(Function0 block) {
        ss2 previous = ys2.CURRENT.get();
        ys2.CURRENT.set(this);
        try {
            return block.invoke();
        } finally {
            ys2.CURRENT.set(previous);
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

    public abstract ss2 u(Function1 readObserver);
}
