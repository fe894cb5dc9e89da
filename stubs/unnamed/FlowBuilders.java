package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for Compose's derivedStateOf (FlowBuilders.emit): a state whose value is calculation's result. */
public final class FlowBuilders {
    private FlowBuilders() {
    }

    /** The value is calculated on each read, so the states calculation reads are read by the reader too. */
    public static StateFlow emit(Function0 calculation) {
        return calculation::invoke;
    }
}
