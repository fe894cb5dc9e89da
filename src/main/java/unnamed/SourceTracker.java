/*
 * Base for trackers that record source entries. Kind 1 sets stack to a plain Object, any other
 * kind to an ArrayList, which addEntry appends to. containsTarget searches a SourceInfo tree depth
 * first and, returning from a match, adds one entry per level, innermost first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public abstract class SourceTracker {
    public final Object stack;

    public SourceTracker(byte b) {
        switch (b) {
            case 1:
                this.stack = new Object();
                return;
            default:
                this.stack = new ArrayList();
        }
    }

    public abstract Function1 createChild(Scope scope);

    public abstract void finishScope();

    public abstract void attach(Attachment attachment);

    public abstract void beginScope(Scope scope);

    public abstract void endScope();

    public void addEntry(int i, SourceInfo info, Object obj) {
        SourceEntry entry = new SourceEntry(i, null, null);
        ((ArrayList) this.stack).add(entry);
    }

    /**
     * Adds an entry for i only when obj equals SourceMarkers.EMPTY; otherwise nothing is recorded.
     */
    public void recordIfMatch(int i, Object obj, SourceInfo info, Object obj2) {
        Object marker = SourceMarkers.EMPTY;
        if (!ObjectsEq.areEqual(obj, marker)) {
            return;
        }
        addEntry(i, info, null);
    }

    /** Records the path from {@code info} down to {@code obj}; returns whether it was found. */
    public boolean containsTarget(int i, SourceInfo info, Object obj) {
        ArrayList children = info.children;
        // A node without a children list counts as a match and records i.
        if (children == null) {
            addEntry(i, info, null);
            return true;
        }
        int size = children.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object values = children.get(i2);
            if (values instanceof LeafInfo) {
                // Leaves match by identity; a matching leaf or subtree records index 0 for this
                // level.
                if (values == obj) {
                    addEntry(0, info, values);
                    return true;
                }
            } else if (values instanceof SourceInfo) {
                if (containsTarget(i, (SourceInfo) values, obj)) {
                    addEntry(0, info, values);
                    return true;
                }
            } else {
                // A child of any other type is reported and ends the search with false, even if a
                // later child would match.
                Diagnostics.report(values, "Unexpected child source info ");
                return false;
            }
        }
        return false;
    }
}
