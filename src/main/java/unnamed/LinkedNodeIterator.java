package unnamed;

import java.util.Iterator;

/**
 * Walks th2 nodes from _list.T along V links.
 */
public final class LinkedNodeIterator extends sh2 implements Iterator {
    public final th2 _list;
    public boolean first;
    public qh2 current;

    public LinkedNodeIterator(th2 _list) {
        this._list = _list;
        this.first = true;
    }

    @Override
    public final void a(qh2 _next) {
        if (_next == this.current) {
            current = _next.W;
            this.first = this.current == null;
        }
    }

    @Override
    public boolean hasNext() {
        return this.first ? this._list.T != null : (this.current != null && this.current.V != null);
    }

    @Override
    public Object next() {
        if (this.first) {
            this.first = false;
            // The first call returns the head, which may be null.
            return this.current = this._list.T;
        } else {
            this.current = this.current != null ? this.current.V : null;
            return this.current ;
        }
    }
}
