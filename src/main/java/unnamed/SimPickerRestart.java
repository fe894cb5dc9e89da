/*
 * Holds one SimPickerDialog call's arguments so Compose can run the dialog again on recomposition.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Restart block of MessageComposablesKt.SimPickerDialog: runs the SIM picker dialog again with
 * the same arguments.
 */
public final class SimPickerRestart implements Function2 {
    public final List sims;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final int changed;

    public SimPickerRestart(List sims, Function0 onDismiss, Function1 onSelect, int changed) {
        this.sims = sims;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 1 is ORed into the saved flags, and the result goes through ChangedFlags.update
        // before the call.
        MessageComposablesKt.SimPickerDialog(this.sims, this.onDismiss, this.onSelect, (Composer) obj,
                ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
