package unnamed;

/**
 * Stands in for Compose's rememberComposableLambda as AvatarStore calls it (see
 * ComposableLambdas) and androidx.concurrent's CallbackToFutureAdapter.getFuture.
 */
public final class zl1 {
    private zl1() {
    }

    public static d30 rememberComposableLambda(int key, Object block, ComposerBase composer) {
        return ComposableLambdas.composableLambda(key, block, (Composer) composer);
    }

    /** A future the resolver's completer completes, tagged with what the resolver returns. */
    public static ListeningFuture getFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        CompleterFuture future = new CompleterFuture(completer);
        completer.b = future;
        completer.a = resolver.getClass();
        try {
            Object tag = resolver.e(completer);
            if (tag != null) {
                completer.a = tag;
            }
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }
}
