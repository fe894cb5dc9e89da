package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

public final class ScaleFunction extends Lambda implements Function1 {

    public final byte kind;
    public final RgbColorSpace colorSpace;

    public ScaleFunction(RgbColorSpace colorSpace, byte kind) {
        super(1);
        this.kind = kind;
        this.colorSpace = colorSpace;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 applies coerceIn with bounds e and f before n.b. Any other kind applies k.b first
        // and coerceIn to its result.
        switch (this.kind) {
            case 0:
                double doubleValue = ((Number) obj).doubleValue();
                RgbColorSpace sf2Var = this.colorSpace;
                return Double.valueOf(sf2Var.n.b(RangesKt.coerceIn(doubleValue, sf2Var.e, sf2Var.f)));
            default:
                double doubleValue2 = ((Number) obj).doubleValue();
                RgbColorSpace sf2Var2 = this.colorSpace;
                return Double.valueOf(RangesKt.coerceIn(sf2Var2.k.b(doubleValue2), sf2Var2.e, sf2Var2.f));
        }
    }
}
