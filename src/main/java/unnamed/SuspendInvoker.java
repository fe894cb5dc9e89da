package unnamed;

public final class SuspendInvoker extends SuspendLambdaBase {
    @Override
    public final Object invokeSuspend(final Object result) {
        // The result is returned unchanged once throwIfFailed returns.
        AppUtils.throwIfFailed(result);
        return result;
    }

    public SuspendInvoker(final ContinuationRef continuation) {
        super(continuation);
    }
}
