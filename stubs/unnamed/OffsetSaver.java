package unnamed;

import java.util.Arrays;
import kotlin.jvm.functions.Function2;

/** Stands in for a merged save lambda; kind 12 saves a text-field scroller as [offset, vertical]. */
public final class OffsetSaver implements Function2 {
    public final byte kind;

    public OffsetSaver(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        ScrollOffsetState state = (ScrollOffsetState) value;
        return Arrays.asList(state.leadingOffset.getValue(), state.scrollHelper.getValue() == Orientation.Vertical);
    }
}
