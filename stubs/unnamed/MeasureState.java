package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for a layout node's layout state and its alignment-line requests: state, whether a
 * remeasure or relayout was asked for, and the alignment lines of its last measure.
 */
public final class MeasureState {
    public LayoutState state = LayoutState.Idle;
    public boolean measureRequested;
    public boolean layoutRequested;
    public boolean inLookahead;
    public final Map<Object, Object> alignmentLines = new HashMap<>();
}
