package unnamed;

import kotlin.jvm.functions.Function1;

/** Restore lambdas of merged kinds; kind 29 makes a ConnectionStateHolder at the saved position. */
public final class SaverInitB implements Function1 {
    public final byte kind;

    public SaverInitB(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        switch (kind) {
            case 29:
                return new ConnectionStateHolder((Integer) saved);
            default:
                throw new UnsupportedOperationException("SaverInitB kind " + kind);
        }
    }
}
