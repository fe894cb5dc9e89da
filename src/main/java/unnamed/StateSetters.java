package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens and closes the menus and dialogs of the conversation screen through their state. Kinds 10,
 * 22, 23, 25 and 26 open (set true), kind 12 clears the full-screen photo (null), and the others
 * close (set false).
 */
public final class StateSetters implements Function0 {
    public final MutableState state;
    public final byte kind;

    public StateSetters(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 10:
            case 22:
            case 23:
            case 25:
            case 26:
                this.state.setValue(Boolean.TRUE);
                break;
            case 12:
                this.state.setValue(null);
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
