/*
 * Holds the coroutine contexts, scopes and executor used for camera work, along with a lazily
 * created Handler and a second lazily created value. getHandler builds the handler on its first
 * call, through the factory given to the constructor. runBlockingOrNull runs a block on the
 * blocking context with a timeout and turns thread interruption into a null result.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import android.os.Handler;
import android.util.Log;

import java.util.concurrent.Executor;

public final class CameraDispatchers {
    public final CoroutineContext backgroundContext;
    public final CoroutineContext blockingContext;
    public final CoroutineContext mainContext;
    public final CoroutineScope scopeBackground;
    public final CoroutineScope scopeMain;

    /**
     * Created on the first getValue, so the handler factory is not called until a handler is first
     * asked for; later calls return that same handler.
     */
    public final Lazy handlerLazy;
    public final Executor executor;
    public final Lazy cameraLazy;

    public CameraDispatchers(CoroutineScope mainScope, CoroutineScope backgroundScope, Executor blockingExecutor, CoroutineContext blockingContext, Executor mainExecutor, CoroutineContext mainContext, Executor backgroundExecutor, CoroutineContext backgroundContext, Callable handlerFactory, MultiActionTask tryAction) {
        this.scopeMain = mainScope;
        this.scopeBackground = backgroundScope;
        this.blockingContext = blockingContext;
        this.mainContext = mainContext;
        this.executor = backgroundExecutor;
        this.backgroundContext = backgroundContext;
        ExecutorProvider executorProvider = new ExecutorProvider(handlerFactory, (byte) 2);
        this.handlerLazy = LazyKt.lazy(executorProvider);
        ThreadProvider threadProvider = new ThreadProvider(tryAction, (byte) 0);
        this.cameraLazy = LazyKt.lazy(threadProvider);
    }

    public final Handler getHandler() {
        return (Handler) handlerLazy.getValue();
    }

    /**
     * Blocks the calling thread until BlockingTask finishes on blockingContext; the task receives
     * this object, the block and timeoutMs.
     */
    public final Object runBlockingOrNull(long timeoutMs, Function1 block) {
        try {
            // runBlocking may throw InterruptedException without declaring it
            if (false) {
                throw (InterruptedException) null;
            }
            return BuildersKt.runBlocking(this.blockingContext, new BlockingTask(this, block, timeoutMs, null));
        } catch (InterruptedException e) {
            // Interruption is logged and swallowed, so a null result can mean either an
            // interrupted run or a block that itself produced null.
            Log.i("CXCP", "runBlockingCheckedOrNull cancelled by thread interruption", e);
            return null;
        }
    }
}
