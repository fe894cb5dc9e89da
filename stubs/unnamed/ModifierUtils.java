package unnamed;

/** Stands in for kotlin's TypeIntrinsics.beforeCheckcastToFunctionOfArity. */
public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static Object checkArity(int arity, Object function) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
