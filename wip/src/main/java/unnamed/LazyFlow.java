package unnamed;

import kotlin.jvm.functions.Function0;

/** Derived-state calculations of merged kinds on a ConnectionStateHolder: kind 0 whether it can move forward (below its limit), kind 1 backward (above 0). */
public final class LazyFlow implements Function0 {
    public final ConnectionStateHolder holder;
    public final byte kind;

    public LazyFlow(ConnectionStateHolder holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return holder.capacity.getIntValue() < holder.limit.getIntValue();
            case 1:
                return holder.capacity.getIntValue() > 0;
            default:
                throw new UnsupportedOperationException("LazyFlow kind " + kind);
        }
    }
}
