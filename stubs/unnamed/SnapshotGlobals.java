package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose's SnapshotKt: the global snapshot (a), the lock (c), the apply observers
 * (h, kotlin Function2 of the changed states and the snapshot), the open snapshot ids and the
 * snapshot current on each thread.
 */
public final class SnapshotGlobals {
    public static final Object c = new Object();
    public static List h = new ArrayList();
    static SnapshotIdSet open = SnapshotIdSet.EMPTY;
    private static long nextId = 1;
    static final ThreadLocal<Snapshot> CURRENT = new ThreadLocal<>();
    public static final GlobalSnapshot a = new GlobalSnapshot(newId(), SnapshotIdSet.EMPTY);

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Set<Object> changed = new LinkedHashSet<>();

    private SnapshotGlobals() {
    }

    static long newId() {
        synchronized (c) {
            return nextId++;
        }
    }

    /** The snapshot current on this thread: the one entered, else the global one. */
    public static Snapshot current() {
        Snapshot s = CURRENT.get();
        return s != null ? s : a;
    }

    /** A read-only snapshot whose reads go to readObserver (Snapshot.takeSnapshot). */
    public static Snapshot takeSnapshot(Function1 readObserver) {
        return current().u(readObserver);
    }

    public static void v(Snapshot snapshot) {
        if (snapshot.c) {
            throw new IllegalStateException("Cannot use a disposed snapshot");
        }
    }

    /** Both observers, one after the other; merge false gives the first when there is one. */
    public static Function1 i(Function1 first, Function1 second, boolean merge) {
        if (first == null || first == second) {
            return second;
        }
        if (second == null || !merge) {
            return first;
        }
        return value -> {
            first.invoke(value);
            return second.invoke(value);
        };
    }

    /** Records a global write; the apply observers hear of it on the main looper. */
    static void globalWrite(StateObject state) {
        boolean post;
        synchronized (c) {
            post = changed.isEmpty();
            changed.add(state);
        }
        if (post) {
            handler.post(SnapshotGlobals::sendApplyNotifications);
        }
    }

    static void sendApplyNotifications() {
        Set<Object> set;
        List observers;
        synchronized (c) {
            set = new LinkedHashSet<>(changed);
            changed.clear();
            observers = h;
        }
        if (!set.isEmpty()) {
            for (Object o : observers) {
                ((Function2) o).invoke(set, a);
            }
        }
    }
}
