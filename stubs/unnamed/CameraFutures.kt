/*
 * Stands in for the future plumbing CameraX's provider start runs on (concurrent-futures'
 * ResolvableFuture, FutureChain, Futures.transformAsync/nonCancellationPropagating/propagate/addCallback,
 * the direct executor, trace sections, ListenableFuture.await and the main-thread check): a plain
 * settable future whose listeners run on their executors once it completes.
 */
package unnamed

import android.os.Looper
import android.os.Trace
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

open class FutureResult : Future<Any?> {
    private val lock = Object()
    private var done = false
    private var value: Any? = null
    private var error: Throwable? = null
    private val listeners = ArrayList<Pair<Runnable, Executor>>()

    fun set(result: Any?): Boolean = complete(result, null)

    fun setException(t: Throwable): Boolean = complete(null, t)

    private fun complete(result: Any?, t: Throwable?): Boolean {
        val waiting: List<Pair<Runnable, Executor>>
        synchronized(lock) {
            if (done) return false
            done = true
            value = result
            error = t
            waiting = listeners.toList()
            listeners.clear()
            lock.notifyAll()
        }
        // An executor that throws here escapes set, setException or cancel, whereas the androidx
        // future catches and logs such a RuntimeException.
        for ((runnable, executor) in waiting) executor.execute(runnable)
        return true
    }

    fun addListener(listener: Runnable, executor: Executor) {
        synchronized(lock) {
            if (!done) {
                listeners.add(listener to executor)
                return
            }
        }
        executor.execute(listener)
    }

    /** Completes target with this future's outcome once it has one. */
    fun forward(target: FutureResult) {
        addListener({
            try {
                target.set(get())
            } catch (e: ExecutionException) {
                target.setException(e.cause ?: e)
            } catch (e: CancellationException) {
                target.setException(e)
            }
        }, DirectExecutor.get())
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = complete(null, CancellationException("cancelled"))

    /**
     * setException with a CancellationException counts as cancelled here and get rethrows it
     * unwrapped; the androidx ResolvableFuture treats it as a failure wrapped in
     * ExecutionException.
     */
    override fun isCancelled(): Boolean = synchronized(lock) { error is CancellationException }

    override fun isDone(): Boolean = synchronized(lock) { done }

    override fun get(): Any? = get(Long.MAX_VALUE, TimeUnit.MILLISECONDS)

    override fun get(timeout: Long, unit: TimeUnit): Any? {
        synchronized(lock) {
            val end = System.currentTimeMillis() + unit.toMillis(timeout).coerceAtMost(Long.MAX_VALUE / 2)
            while (!done) {
                val left = end - System.currentTimeMillis()
                if (left <= 0) throw TimeoutException()
                lock.wait(left)
            }
            val t = error ?: return value
            if (t is CancellationException) throw t
            throw ExecutionException(t)
        }
    }
}

/** A future that takes the outcome of another; cancelling it leaves the other alone. */
class ChainedFuture(base: FutureResult) : FutureResult() {
    init {
        base.forward(this)
    }
}

object FutureOps {
    fun immediate(value: Any?): FutureResult = FutureResult().also { it.set(value) }

    /** Runs step (which returns a future) on input's value, on executor; a failure passes through. */
    fun transform(input: FutureResult, step: (Any?) -> Any?, executor: Executor): ChainedFuture {
        val output = FutureResult()
        input.addListener({
            try {
                (step(input.get()) as FutureResult).forward(output)
            } catch (e: ExecutionException) {
                output.setException(e.cause ?: e)
            } catch (t: Throwable) {
                output.setException(t)
            }
        }, executor)
        // Cancelling the result cancels neither input nor the step's future, whereas Guava's
        // Futures.transformAsync tries to cancel its input.
        return ChainedFuture(output)
    }

    fun detach(future: FutureResult): FutureResult = ChainedFuture(future)

    /** Completes completer with input's outcome once input has one. */
    @JvmStatic
    fun propagate(input: ResolvableFuture, completer: Completer) {
        input.addListener({
            try {
                completer.set(input.get())
            } catch (e: ExecutionException) {
                completer.setException(e.cause ?: e)
            } catch (e: CancellationException) {
                completer.cancel(false)
            }
        }, DirectExecutor.get())
    }
}

object DirectExecutor {
    private val direct = Executor { it.run() }

    fun get(): Executor = direct
}

/** kind 0: hands the future's value to the callback's onSuccess, or its failure to onFailure. */
class CallbackRunnable(val future: FutureResult, val callback: FailureCallback, val kind: Byte) : Runnable {
    override fun run() {
        val value =
            try {
                future.get()
            } catch (e: ExecutionException) {
                callback.onFailure(e.cause ?: e)
                return
            } catch (e: CancellationException) {
                callback.onFailure(e)
                return
            }
        callback.onSuccess(value)
    }
}

object PlatformUtils {
    fun beginSection(name: String) = Trace.beginSection(name)

    /**
     * Cancelling the waiting coroutine leaves the future alone, unlike the library await, which
     * cancels it.
     */
    suspend fun await(future: FutureResult): Any? =
        suspendCancellableCoroutine { cont ->
            future.addListener({
                try {
                    cont.resume(future.get())
                } catch (e: ExecutionException) {
                    cont.resumeWithException(e.cause ?: e)
                } catch (e: CancellationException) {
                    cont.cancel(e)
                }
            }, DirectExecutor.get())
        }
}

object ThreadChecks {
    fun check() {
        check(Looper.getMainLooper().isCurrentThread) { "Not in application's main thread" }
    }
}
