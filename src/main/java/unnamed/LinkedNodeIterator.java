/*
 * Iterates a linked chain of map entries forward from the map's start entry, and stays usable when
 * the entry it last returned is removed. While first is set, the next call starts from start
 * rather than following a link.
 */
package unnamed;

import java.util.Iterator;

/**
 * Walks SafeIterableMap nodes from nodeMap.T along V links.
 */
public final class LinkedNodeIterator extends SupportRemove implements Iterator {
    public final SafeIterableMap nodeMap;
    public boolean first;
    public SafeIterableEntry current;

    public LinkedNodeIterator(SafeIterableMap nodeMap) {
        this.nodeMap = nodeMap;
        this.first = true;
    }

    @Override
    public final void supportRemove(SafeIterableEntry removedEntry) {
        // The removed current entry is replaced by its previous entry, so the next call reads that
        // entry's next. With no previous entry, iteration restarts from start.
        if (removedEntry == this.current) {
            current = removedEntry.previous;
            this.first = this.current == null;
        }
    }

    @Override
    public boolean hasNext() {
        return this.first ? this.nodeMap.start != null : (this.current != null && this.current.next != null);
    }

    @Override
    public Object next() {
        if (this.first) {
            this.first = false;
            return this.current = this.nodeMap.start;
        } else {
            this.current = this.current != null ? this.current.next : null;
            return this.current ;
        }
    }
}
