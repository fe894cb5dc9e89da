package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands in for a merged lambda; kind 15 is the placement block that places nothing. */
public final class EmptyPlacementLambda implements Function1 {
    public final byte kind;

    public EmptyPlacementLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
