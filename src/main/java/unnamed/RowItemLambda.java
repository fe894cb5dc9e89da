package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The conversation rows of the list, pinned (kind 0) or of a section (kind 1): item index of
 * items drawn by rowContent.
 */
public final class RowItemLambda implements Function4 {
    public final java.util.List keys;
    public final java.util.List items;
    public final ComposableBlock rowContent;
    public final byte kind;

    public RowItemLambda(java.util.List keys, java.util.List items, ComposableBlock rowContent, byte kind) {
        this.keys = keys;
        this.items = items;
        this.rowContent = rowContent;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        rowContent.invoke(items.get((Integer) index), composer, 0);
        return Unit.INSTANCE;
    }
}
