/*
 * Runs as a no-argument callback that writes one boolean flag into the held FlagStore, under the
 * held request's id, with the value chosen by kind, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final byte kind;
    public final FlagStore target;
    public final RequestEntry request;

    public ActionInvoker(FlagStore flagStore, RequestEntry requestEntry, byte kind) {
        this.kind = kind;
        this.target = flagStore;
        this.request = requestEntry;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        RequestEntry requestEntry = this.request;
        FlagStore flagStore = this.target;
        // Only kind 0 clears the flag; every other kind value, not just 1, sets it to true.
        switch (b) {
            case 0:
                flagStore.setFlag(requestEntry.id, false);
                return unit;
            default:
                flagStore.setFlag(requestEntry.id, true);
                return unit;
        }
    }
}
