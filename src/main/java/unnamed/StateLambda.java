package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click lambdas of the auto-backup settings' dialogs: kind 2 clears the state (a shown result), 3 closes (false), others open (true). */
public final class StateLambda implements Function0 {
    public final State state;
    public final byte kind;

    public StateLambda(State state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                ((MutableState) state).setValue(null);
                break;
            case 3:
                ((MutableState) state).setValue(Boolean.FALSE);
                break;
            default:
                ((MutableState) state).setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
