package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An action that does nothing: kind 14 is the dismiss request of the dialog shown while a backup
 * runs, which stays until the run ends.
 */
public final class ResetLambda implements Function0 {
    public final byte kind;

    public ResetLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
