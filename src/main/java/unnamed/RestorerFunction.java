package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Restore lambdas of merged kinds; kind 19 makes a SavedStateMapHolder from the saved map. */
public final class RestorerFunction implements Function1 {
    public final byte kind;

    public RestorerFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        switch (kind) {
            case 19:
                return new SavedStateMapHolder((Map) saved);
            default:
                throw new UnsupportedOperationException("RestorerFunction kind " + kind);
        }
    }
}
