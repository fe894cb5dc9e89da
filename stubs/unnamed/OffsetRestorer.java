package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** Stands in for a merged restore lambda; kind 2 makes a text-field scroller from [offset, vertical]. */
public final class OffsetRestorer implements Function1 {
    public final byte kind;

    public OffsetRestorer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        List list = (List) saved;
        return new ScrollOffsetState(Boolean.TRUE.equals(list.get(1)) ? Orientation.Vertical : Orientation.Horizontal,
                ((Number) list.get(0)).floatValue());
    }
}
