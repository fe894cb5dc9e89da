package unnamed;

import kotlin.jvm.functions.Function0;

/** Reads a state when called (kind 29: whether ContentLambda2's panel waits). */
public final class StateGetterLambda implements Function0 {
    public final ObservableState state;
    public final byte kind;

    public StateGetterLambda(ObservableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.state.getValue();
    }
}
