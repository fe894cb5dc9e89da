package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The SIM picked in the SIM dialog: closes the dialog, then hands the SIM to onSimSelected.
 */
public final class SimSelection implements Function1 {
    public final Function1 onSimSelected;
    public final MutableState dialogOpen;
    public final byte kind;

    public SimSelection(Function1 onSimSelected, MutableState dialogOpen, byte kind) {
        this.onSimSelected = onSimSelected;
        this.dialogOpen = dialogOpen;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object sim) {
        this.dialogOpen.setValue(Boolean.FALSE);
        this.onSimSelected.invoke(sim);
        return Unit.INSTANCE;
    }
}
