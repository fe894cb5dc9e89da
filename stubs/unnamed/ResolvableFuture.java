package unnamed;

/** Stands in for androidx.concurrent ResolvableFuture: a future completed from outside. */
public final class ResolvableFuture extends Completer {
}
