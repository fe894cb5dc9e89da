package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands in for merged constant callbacks of a settings list; kinds 10 and 11 do nothing with their argument. */
public final class ScrollLambda implements Function1 {
    public final byte kind;

    public ScrollLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        return Unit.INSTANCE;
    }
}
