package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Stands in for kotlinx.coroutines' Dispatchers as some files name them. */
public final class Dispatch {
    public static final CoroutineDispatcher IO = Dispatchers.getIO();

    private Dispatch() {
    }
}
