/*
 * Kotlin function reference to MathKt's min(II)I, usable as a two-argument function; invoke
 * narrows each Number with intValue and returns the smaller as a boxed Integer.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.math.MathKt;

import kotlin.jvm.functions.Function2;

public final class IntMinOperator extends FunctionReferenceImpl implements Function2 {
    public static final IntMinOperator INSTANCE = new IntMinOperator(2, MathKt.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // Fractions are truncated first, so 3.9 and 5 give min(3, 5) = 3.
        int intValue = ((Number) obj1).intValue();
        int intValue2 = ((Number) obj2).intValue();
        return Math.min(intValue, intValue2);
    }

    public IntMinOperator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
