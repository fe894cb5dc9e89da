/*
 * A list entry holding its list and index, plus start and end widths and offsets that are null at
 * construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListItemNode implements Availability {
    public final List items;
    public final int index;
    public Float startWidth;
    public Float endWidth;
    public NodeBounds startOffset;
    public NodeBounds endOffset;

    public ListItemNode(int index, ArrayList items) {
        this.items = items;
        this.index = index;
        this.startWidth = null;
        this.endWidth = null;
        this.startOffset = null;
        this.endOffset = null;
    }

    @Override
    public final boolean isInList() {
        // No equals override exists, so contains matches only this exact instance, not an equal
        // one.
        return this.items.contains(this);
    }
}
