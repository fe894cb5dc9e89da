package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Stands in for two library helpers: Constraints.isSatisfiedBy and kotlinx runBlocking. */
public final class pf {
    private pf() {
    }

    /** Whether width by height fits the constraints. */
    public static boolean isSatisfiedBy(int width, int height, long constraints) {
        return width >= ConstraintsReader.j(constraints) && width <= ConstraintsReader.h(constraints)
                && height >= ConstraintsReader.i(constraints) && height <= ConstraintsReader.g(constraints);
    }

    /** Runs block on a new event loop in this thread until it completes. */
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
