package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes a dialog of the automatic-backup screen through the state that shows it: kind 4 clears
 * the portable-copies question (false); kinds 1 and 5 drop the Uri waiting for a passphrase and the
 * shown backup result (null).
 */
public final class ClickLambda implements Function0 {
    public final MutableState state;
    public final byte kind;

    public ClickLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(this.kind == 4 ? Boolean.FALSE : null);
        return Unit.INSTANCE;
    }
}
