package unnamed;

import java.util.ArrayDeque;

/** Stands in for CameraX's ring buffer of kept images: U holds them (newest first) under the lock V; j drops the oldest. */
public final class gv1 {
    public final Object U;
    public final Object V = new Object();

    public gv1(Object store) {
        this.U = store;
    }

    public Object j() {
        synchronized (V) {
            return ((ArrayDeque) U).pollLast();
        }
    }
}
