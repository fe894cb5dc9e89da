package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;

/**
 * Stands in for kotlinx.coroutines' internal Segment: one segment of a linked list of cells, with
 * its id, neighbours and a count of cleaned slots plus pointers to it; markRemoved cleans one
 * slot and unlinks the segment once every slot is cleaned and nothing points at it.
 */
public abstract class QueueSegment {
    public final long id;
    public volatile QueueSegment prev;
    public volatile QueueSegment next;
    private final AtomicInteger cleanedAndPointers;

    public QueueSegment(long id, QueueSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.cleanedAndPointers = new AtomicInteger(pointers << 16);
    }

    public abstract int getSegmentSize();

    public abstract void tryResume(int index, CoroutineContext context);

    public final boolean isRemoved() {
        return cleanedAndPointers.get() == getSegmentSize() && next != null;
    }

    public final void markRemoved() {
        if (cleanedAndPointers.incrementAndGet() == getSegmentSize() && next != null) {
            QueueSegment before = prev;
            QueueSegment after = next;
            after.prev = before;
            if (before != null) {
                before.next = after;
            }
        }
    }
}
