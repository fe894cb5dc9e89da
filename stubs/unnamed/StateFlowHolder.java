package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Stands in for kotlinx.coroutines' StateFlowImpl: k sets the value its collectors see. */
public final class StateFlowHolder {
    public final MutableStateFlow flow;

    public StateFlowHolder(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public void k(Object value) {
        flow.setValue(value);
    }
}
