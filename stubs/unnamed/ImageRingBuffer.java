package unnamed;

import java.util.ArrayDeque;

/** Stands in for CameraX's ring buffer of kept images: U holds them (newest first) under the lock V; j drops the oldest. */
public final class ImageRingBuffer {
    public final Object U;
    public final Object V = new Object();

    public ImageRingBuffer(Object store) {
        this.U = store;
    }

    public Object j() {
        synchronized (V) {
            return ((ArrayDeque) U).pollLast();
        }
    }
}
