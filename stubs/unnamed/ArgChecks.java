package unnamed;

/** Stands in for kotlinx.coroutines' argument checks. */
public final class ArgChecks {
    private ArgChecks() {
    }

    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
