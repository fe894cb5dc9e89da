package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for a Kotlin function reference to max(Int, Int), the twin of IntMinOperator. */
public final class IntMaxOperator implements Function2 {
    public static final IntMaxOperator INSTANCE = new IntMaxOperator();

    @Override
    public Object invoke(Object a, Object b) {
        return Math.max(((Number) a).intValue(), ((Number) b).intValue());
    }
}
