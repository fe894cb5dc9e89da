package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Stands in for kotlinx.coroutines' StateFlowImpl: k sets the value its collectors see. */
public final class ou2 {
    public final MutableStateFlow flow;

    public ou2(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public void k(Object value) {
        flow.setValue(value);
    }
}
