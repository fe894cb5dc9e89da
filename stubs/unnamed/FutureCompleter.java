package unnamed;

/**
 * Stands in for androidx.concurrent CallbackToFutureAdapter.Completer: a is the tag, b the future it
 * completes, c the future completed when b is cancelled. a(value) sets b, c(failure) fails it.
 */
public final class FutureCompleter {
    public Object a;
    public CompleterFuture b;
    public AbstractResolvableFuture c = new AbstractResolvableFuture(null);

    public final boolean a(Object value) {
        CompleterFuture future = b;
        boolean set = future != null && future.state.setValue(value);
        if (set) {
            a = null;
            b = null;
        }
        return set;
    }

    public final boolean c(Throwable failure) {
        CompleterFuture future = b;
        boolean set = future != null && future.state.setFailure(failure);
        if (set) {
            a = null;
            b = null;
        }
        return set;
    }
}
