package unnamed;

import kotlin.jvm.functions.Function1;

/** ContentLambda2's name for UriResultHandler (kinds 3 and 4 set the state to the value given). */
public final class StateSetterLambda implements Function1 {
    public final UriResultHandler handler;

    public StateSetterLambda(ObservableState state, byte kind) {
        this.handler = new UriResultHandler((MutableState) state, kind);
    }

    @Override
    public final Object invoke(Object value) {
        return this.handler.invoke(value);
    }
}
