/*
 * Holds one fixed-size segment of slots, each with a value cell and a state cell, and handles a
 * slot being given up from either side. tryResume maps an index to a slot and a side, swaps a
 * waiting or interrupted state for that side's INTERRUPTED marker by compare-and-set, clears the
 * value and releases the slot. For the sending side it also passes the dropped value to the list's
 * onUndelivered callback.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends QueueSegment {
    public final ContentSource list;
    /**
     * Slot i uses cell 2i for its value and cell 2i+1 for its state, hence twice SEGMENT_SIZE
     * cells.
     */
    public final AtomicReferenceArray slots;

    public ChannelSegment(long j, ChannelSegment channelSegment, ContentSource contentSource, int i) {
        super(j, channelSegment, i);
        this.list = contentSource;
        this.slots = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE * 2);
    }

    @Override
    public final int getSegmentSize() {
        return ChannelConstants.SEGMENT_SIZE;
    }

    @Override
    public final void tryResume(int i, CoroutineContext context) {
        int i2 = ChannelConstants.SEGMENT_SIZE;
        // Indexes in the upper half belong to the sending side
        boolean z = i >= i2;
        // With a segment size of 32, index 35 becomes slot 3 on the sending side, while index 3 is
        // slot 3 on the receiving side.
        int i3 = z ? i - i2 : i;
        // The value is captured before any clearing so it can still reach onUndelivered.
        Object value = this.slots.get(i3 * 2);
        while (true) {
            Object obj = getState(i3);
            boolean z2 = obj instanceof Waiter;
            ContentSource contentSource = this.list;
            if (z2 || (obj instanceof Interrupted)) {
                // A lost race re-reads the state and tries again.
                if (!compareAndSetState(i3, obj, z ? ChannelConstants.INTERRUPTED_SEND : ChannelConstants.INTERRUPTED_RECEIVE)) {
                    continue;
                }
                setValue(i3, null);
                // Only the receiving side (z false) also updates the list index.
                releaseSlot(i3, !z);
                if (z) {
                    Function1 onUndelivered = contentSource.onUndelivered;
                    if (onUndelivered != null) {
                        Resumer.deliver(onUndelivered, value, context);
                    }
                }
                return;
            }
            // An already interrupted slot only has its value cleared, plus delivery for a send,
            // and is not released again.
            if (obj == ChannelConstants.INTERRUPTED_SEND || obj == ChannelConstants.INTERRUPTED_RECEIVE) {
                setValue(i3, null);
                if (z) {
                    Function1 onUndelivered = contentSource.onUndelivered;
                    if (onUndelivered != null) {
                        Resumer.deliver(onUndelivered, value, context);
                        return;
                    }
                }
                return;
            }
            // Spin until the resuming state settles.
            if (obj == ChannelConstants.RESUMING_BY_EXPANSION || obj == ChannelConstants.RESUMING_BY_RECEIVER) {
                continue;
            }
            // These states need no action; any other state goes to Unreachable.fail.
            if (obj != ChannelConstants.DONE_RECEIVING && obj != ChannelConstants.BUFFERED && obj != ChannelConstants.CHANNEL_CLOSED) {
                Unreachable.fail(obj, "unexpected state: ");
                return;
            }
            return;
        }
    }

    /**
     * Retries while the state still equals obj, so false means the state really changed.
     */
    public final boolean compareAndSetState(int i, Object obj, Object obj2) {
        AtomicReferenceArray atomicReferenceArray;
        int i2 = (i * 2) + 1;
        do {
            atomicReferenceArray = this.slots;
            if (atomicReferenceArray.compareAndSet(i2, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceArray.get(i2) == obj);
        return false;
    }

    public final Object getState(int i) {
        return this.slots.get((i * 2) + 1);
    }

    public final void releaseSlot(int i, boolean z) {
        if (z) {
            // Global index is id times SEGMENT_SIZE plus i, computed in long: segment 2, slot 5,
            // size 32 gives 69.
            this.list.setIndex((((long) ChannelConstants.SEGMENT_SIZE) * this.id) + i);
        }
        markRemoved();
    }

    public final void setValue(int i, Object obj) {
        this.slots.set(i * 2, obj);
    }

    /**
     * Writes the state cell unconditionally, unlike compareAndSetState.
     */
    public final void setWaiter(int i, Object obj) {
        this.slots.set((i * 2) + 1, obj);
    }
}
