package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of AutoDeleteSettings.Content: runs the automatic-backup screen again with the
 * same changed flags. kind 11 is the only one stored.
 */
public final class UpdateLambda implements Function2 {
    public final int changed;
    public final byte kind;

    public UpdateLambda(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        AutoDeleteSettings.Content(ChangedFlags.update(this.changed | 1), (Composer) obj);
        return Unit.INSTANCE;
    }
}
