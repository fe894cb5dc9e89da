package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

/** Stands in for kotlinx.coroutines' shared default scheduler: hands blocks on to the served Dispatchers.IO. */
public final class SharedScheduler {
    public static final SharedScheduler INSTANCE = new SharedScheduler();
    public final Pool scheduler = new Pool();

    public static final class Pool {
        /** Runs block on the shared pool; the blocking and fairness hints don't change where it runs. */
        public void dispatch(Runnable block, boolean blocking, boolean fair) {
            Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, block);
        }
    }
}
