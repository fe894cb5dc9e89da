package unnamed;

import java.util.Iterator;

/**
 * Walks SafeIterableMap nodes from _list.T along V links.
 */
public final class LinkedNodeIterator extends SupportRemove implements Iterator {
    public final SafeIterableMap _list;
    public boolean first;
    public SafeIterableEntry current;

    public LinkedNodeIterator(SafeIterableMap _list) {
        this._list = _list;
        this.first = true;
    }

    @Override
    public final void supportRemove(SafeIterableEntry _next) {
        if (_next == this.current) {
            current = _next.previous;
            this.first = this.current == null;
        }
    }

    @Override
    public boolean hasNext() {
        return this.first ? this._list.start != null : (this.current != null && this.current.next != null);
    }

    @Override
    public Object next() {
        if (this.first) {
            this.first = false;
            // The first call returns the head, which may be null.
            return this.current = this._list.start;
        } else {
            this.current = this.current != null ? this.current.next : null;
            return this.current ;
        }
    }
}
