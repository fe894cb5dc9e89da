package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands in for a merged placement lambda; kind 1 places the one measured child at 0, 0. */
public final class PlaceChildLambda implements Function1 {
    public final Object first;
    public final byte kind;

    public PlaceChildLambda(Object first, byte kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        PlacementScope.place((PlacementScope) scope, (Placeable) first, 0, 0);
        return Unit.INSTANCE;
    }
}
