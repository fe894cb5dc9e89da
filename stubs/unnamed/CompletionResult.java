package unnamed;

/** Stands in for the single result object NativeGetterFunction.apply(Object) gives for every argument. */
public final class CompletionResult {
    public static final CompletionResult INSTANCE = new CompletionResult();

    private CompletionResult() {
    }
}
