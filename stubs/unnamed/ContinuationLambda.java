package unnamed;

import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stands in for a merged Function1 lambda; kind 8 reports an effect's failure. */
public final class ContinuationLambda implements Function1 {
    public final byte kind;

    public ContinuationLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object error) {
        Log.w("Effects", "effect failed", (Throwable) error);
        return Unit.INSTANCE;
    }
}
