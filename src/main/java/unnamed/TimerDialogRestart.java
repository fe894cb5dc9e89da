/*
 * Recomposes the disappearing-timer dialog after its scope is invalidated, replaying the captured
 * seconds and both callbacks with the composer that arrives as the first invoke argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of MessageComposablesKt.DisappearingTimerDialog: runs the disappearing-timer
 * dialog again with the same arguments.
 */
public final class TimerDialogRestart implements Function2 {
    public final int currentSeconds;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    /**
     * Changed flags of the call being restarted; bit 0 is set on them before they pass through
     * ChangedFlags.update, and the second invoke argument is only cast to Integer.
     */
    public final int changed;

    public TimerDialogRestart(int currentSeconds, Function0 onDismiss, Function1 onSelect, int changed) {
        this.currentSeconds = currentSeconds;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        MessageComposablesKt.DisappearingTimerDialog(this.currentSeconds, this.onDismiss, this.onSelect,
                (Composer) obj, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
