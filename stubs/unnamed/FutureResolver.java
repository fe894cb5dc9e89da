package unnamed;

/**
 * Stands in for androidx.concurrent CallbackToFutureAdapter.Resolver: e (attachCompleter) hands the
 * completer to whoever completes the future and gives a tag naming it.
 */
public interface FutureResolver {
    Object e(FutureCompleter completer) throws Exception;
}
