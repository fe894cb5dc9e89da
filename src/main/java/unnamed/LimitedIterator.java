/*
 * Read-only iterator over another collection's items that either drops a leading count or stops
 * after a cap. The SkipSource constructor picks skip mode with the source's count, and the
 * SizedSource constructor picks cap mode with a fixed 60. remove throws
 * UnsupportedOperationException in both modes.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

/**
 * Mode 0 skips the first {@code remaining} items; mode 1 yields at most {@code remaining} items.
 */
public final class LimitedIterator implements Iterator, KMappedMarker {
    public final Iterator iterator;
    public int remaining;
    public final byte mode;

    public LimitedIterator(SkipSource skipSource) {
        this.mode = (byte) 0;
        this.iterator = skipSource.items.iterator();
        this.remaining = skipSource.count;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Skipping is lazy and happens on the first hasNext or next. After that remaining
                // stays 0, so later calls pass straight through. With items a, b, c, d and count
                // 2, the first next drops a and b and returns c.
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.remaining--;
                }
                return this.iterator.hasNext();
            default:
                return this.remaining > 0 && this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                while (this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    this.remaining--;
                }
                return this.iterator.next();
            default:
                // Each cap-mode next spends one of the count. With 60, the 61st call finds 0,
                // reports through ErrorHandler and returns null.
                int left = this.remaining;
                if (left == 0) {
                    ErrorHandler.reportError();
                    return null;
                }
                this.remaining = left - 1;
                return this.iterator.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public LimitedIterator(SizedSource sizedSource) {
        this.mode = (byte) 1;
        this.remaining = 60;
        this.iterator = sizedSource.items.iterator();
    }
}
