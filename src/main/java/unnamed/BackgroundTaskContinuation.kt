/*
 * Runs eight unrelated suspend bodies as one SuspendLambda state machine: variant picks the body
 * and state records where it resumes. A caller invokes the lambda with a receiver scope and a
 * completion. invoke calls create to build a fresh instance holding the same captured values, with
 * the receiver stored in first for some variants, and then drives invokeSuspend with unit. Before
 * each suspending call a body stores the locals it still needs in first or second and sets state.
 * It returns COROUTINE_SUSPENDED when that call suspends, and on resumption the label decides
 * where to continue. The captured fields are untyped and each variant casts them to its own types,
 * so the constructor used and the variant must agree.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

import kotlinx.coroutines.launch

import kotlinx.coroutines.joinAll

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import android.net.Uri
import android.util.Log
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import org.signal.libsignal.protocol.state.KyberPreKeyRecord
import org.signal.libsignal.protocol.state.SignedPreKeyRecord

/**
 * The three constructors fill different captured slots. The chat form sets first, second and
 * third, the single-target form sets only third, and the owner form sets second and third.
 */
class BackgroundTaskContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume label of the running body. It is 0 on first entry and afterwards the number stored
     * just before each suspending call. Any label a body does not expect makes it throw
     * IllegalStateException.
     */
    @JvmField
    var state: Byte = 0

    /**
     * Selects the body: 0 to 6 each have a branch, and any other value runs the guarded-task body.
     * create passes the variant on, so the copy runs the same body.
     */
    @JvmField
    val variant: Byte

    /**
     * The main captured target, fixed at construction. Its type depends on the variant, for
     * example a SurfaceRequest for 0, a Uri for 2 and a file path for 3.
     */
    @JvmField
    val third: Any?

    @JvmField
    var second: Any? = null

    /**
     * Holds the receiver scope for variants 0, 4, 5 and 6, and the controller for 2 and 3. It also
     * carries locals across suspensions, such as the camera iterator in variant 1 or the pending
     * error in the guarded-task variant. Bodies null it once nothing later reads it. second is
     * used the same way for the current camera and the published-relay set.
     */
    @JvmField
    var first: Any? = null

    /**
     * Used by variants 2 and 3, which capture the controller, the chat identifier and the send
     * target instead of taking a receiver scope.
     */
    constructor(controller: ChatController, chat: String, target: Comparable<*>, b: Continuation<Any?>?, variant: Byte) : super(2, b) {
        this.variant = variant
        this.first = controller
        this.second = chat
        this.third = target
    }

    /**
     * Used by variants 1 and 4, which capture only a target. Variant 4 gets its scope later
     * through first in create.
     */
    constructor(target: Any?, b: Continuation<Any?>?, variant: Byte) : super(2, b) {
        this.variant = variant
        this.third = target
    }

    /**
     * Used by variants 0, 5, 6 and the guarded-task variant, which capture a session, context, job
     * or owner in second alongside the target.
     */
    constructor(owner: Any?, target: Any?, b: Continuation<Any?>?, variant: Byte) : super(2, b) {
        this.variant = variant
        this.second = owner
        this.third = target
    }

    /**
     * Makes a fresh instance for one run and recasts the captured values to the variant's types.
     * Variants 0, 4, 5 and 6 also store the receiver o in first, while 1, 2, 3 and the last
     * variant ignore it. Any variant outside 0 to 6 produces variant 7.
     */
    override fun create(o: Any?, b: Continuation<*>): Continuation<Unit> {
        val b = b as Continuation<Any?>
        val target = third
        when (variant.toInt()) {
            0 -> {
                val task = BackgroundTaskContinuation(second as SurfaceSession, target as SurfaceRequest, b, 0.toByte())
                task.first = o
                return task
            }
            1 -> return BackgroundTaskContinuation(target as Camera2BackendImpl, b, 1.toByte())
            2 -> return BackgroundTaskContinuation(first as ChatController, second as String, target as Uri, b, 2.toByte())
            3 -> return BackgroundTaskContinuation(first as ChatController, second as String, target as String, b, 3.toByte())
            4 -> {
                val task = BackgroundTaskContinuation(target as PrekeyPublisher, b, 4.toByte())
                task.first = o
                return task
            }
            5 -> {
                val task = BackgroundTaskContinuation(second as CoroutineContext, target as Flow<Any?>, b, 5.toByte())
                task.first = o
                return task
            }
            6 -> {
                val task = BackgroundTaskContinuation(second as Job, target as Function2<Any?, Any?, Any?>, b, 6.toByte())
                task.first = o
                return task
            }
            else -> return BackgroundTaskContinuation(second as GuardedTaskOwner, target as GuardedTask, b, 7.toByte())
        }
    }

    /**
     * Variant 5 takes its receiver as a ProducerScope, the others as a CoroutineScope. Every body
     * starts with unit as its incoming result.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        return when (variant.toInt()) {
            0 -> (create(o as CoroutineScope, o1 as Continuation<Any?>) as BackgroundTaskContinuation).invokeSuspend(Result.success(unit))
            1 -> (create(o as CoroutineScope, o1 as Continuation<Any?>) as BackgroundTaskContinuation).invokeSuspend(Result.success(unit))
            2 -> (create(o as CoroutineScope, o1 as Continuation<Any?>) as BackgroundTaskContinuation).invokeSuspend(Result.success(unit))
            3 -> (create(o as CoroutineScope, o1 as Continuation<Any?>) as BackgroundTaskContinuation).invokeSuspend(Result.success(unit))
            4 -> (create(o as CoroutineScope, o1 as Continuation<Any?>) as BackgroundTaskContinuation).invokeSuspend(Result.success(unit))
            5 -> (create(o as ProducerScope<Any?>, o1 as Continuation<Any?>) as BackgroundTaskContinuation).invokeSuspend(Result.success(unit))
            6 -> (create(o as CoroutineScope, o1 as Continuation<Any?>) as BackgroundTaskContinuation).invokeSuspend(Result.success(unit))
            else -> (create(o as CoroutineScope, o1 as Continuation<Any?>) as BackgroundTaskContinuation).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Each branch reads state to pick its resume point and rethrows a failed incoming result
     * through getOrThrow. It then returns either a final value or COROUTINE_SUSPENDED.
     */
    public override fun invokeSuspend(o: Result<Any?>): Any? {
        when (variant.toInt()) {
            0 -> {
                // Cancels the previous surface job, then hands the new request to the handler.
                val unit: Any = Unit
                val session = second as SurfaceSession
                val suspended = COROUTINE_SUSPENDED
                val label = state.toInt()
                val scope: CoroutineScope
                // Label 1 means the wait on the previous job has finished and the scope must be
                // restored from first. Label 2 means the handler has finished and nothing is left
                // to do.
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            o.getOrThrow()
                            return unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = first as CoroutineScope
                    o.getOrThrow()
                } else {
                    o.getOrThrow()
                    scope = first as CoroutineScope
                    val previousJob = session.job
                    if (previousJob != null) {
                        previousJob.D(CancellationWithReason("Surface replaced", 1.toByte()))
                        // The scope is saved before the possible suspension because only first
                        // survives into label 1.
                        first = scope
                        state = 1
                        if (previousJob.C(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // The request is dropped and unit returned when the scope is no longer active or no
                // handler is set.
                if (scope.isActive) {
                    val handler = session.handler
                    if (handler != null) {
                        val request = third as SurfaceRequest
                        // first is cleared here because no step after label 2 reads the scope.
                        first = null
                        state = 2
                        // The handler's two parts and this continuation go into
                        // SurfaceRequestHandler, whose body is started directly rather than
                        // launched. If it suspends, completion resumes this body at label 2.
                        val task = SurfaceRequestHandler(handler.first, handler.second, this)
                        task.request = request
                        if (task.invokeSuspend(Result.success(unit)) === suspended) {
                            return suspended
                        }
                    }
                }
                return unit
            }
            1 -> {
                // Waits for every camera to close, then requests closing all cameras.
                val suspended = COROUTINE_SUSPENDED
                val label = state.toInt()
                val iterator: Iterator<*>
                // Label 1 resumes inside the loop with the saved iterator and camera. It logs a
                // warning on a false result and then continues with the remaining cameras.
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            o.getOrThrow()
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val closing = second as VirtualCamera
                    iterator = first as Iterator<*>
                    o.getOrThrow()
                    if (!(o.getOrThrow() as Boolean)) {
                        Log.w("CXCP", "Failed to await closure from $closing!")
                    }
                } else {
                    o.getOrThrow()
                    val backend = third as Camera2BackendImpl
                    // The camera collection is read while synchronized on a backend field and then
                    // iterated outside that lock.
                    val cameras = synchronized(backend.f) {
                        backend.g
                    }
                    iterator = cameras.iterator()
                }
                // Cameras are awaited one after another in iteration order. With no cameras the
                // loop is skipped and shutdown goes straight to the close request.
                while (iterator.hasNext()) {
                    val closing = iterator.next() as VirtualCamera
                    Log.d("CXCP", "Camera2Backend#shutdownAsync: Awaiting closure from $closing")
                    // The iterator and the current camera are saved before each call so that a
                    // suspension can resume in the middle of the loop.
                    first = iterator
                    second = closing
                    state = 1
                    val closed = closing.a(this)
                    if (closed === suspended) {
                        return suspended
                    }
                    // A false result only logs a warning, and shutdown carries on with the next
                    // camera.
                    if (!(closed as Boolean)) {
                        Log.w("CXCP", "Failed to await closure from $closing!")
                    }
                }
                Log.d("CXCP", "Camera2Backend#shutdownAsync: Closing all cameras (if any)")
                val cameraManager = (third as Camera2BackendImpl).d
                val unit = Unit
                (cameraManager.a.a.h as DeferredValue).V(unit)
                val request = CloseAllRequest()
                val done = request.a
                // When submitting the close request gives a ChannelFailure, done receives unit here, so the
                // await below does not depend on the failed request.
                if ((cameraManager.e.e as ChannelWrapper).trySend(request) is ChannelFailure) {
                    Log.e("CXCP", "Camera close all request failed!")
                    done.V(unit)
                }
                // Both slots are cleared because label 2 only returns unit.
                first = null
                second = null
                state = 2
                if (done.t(this) === suspended) {
                    return suspended
                }
                return Unit
            }
            2 -> {
                // Sends the picked file and reports a failure on the main thread.
                val controller = first as ChatController
                val suspended = COROUTINE_SUSPENDED
                val label = state.toInt()
                val sent: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            o.getOrThrow()
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    o.getOrThrow()
                    sent = o.getOrThrow()
                } else {
                    o.getOrThrow()
                    val sender = controller.mediaSender
                    val chat = second as String
                    val uri = third as Uri
                    state = 1
                    // state is set to 1 before sendUri so that a suspended send resumes with its
                    // Boolean result.
                    sent = sender.sendUri(chat, uri, this)
                    if (sent === suspended) {
                        return suspended
                    }
                }
                // A false result runs ControllerUiTask variant 1 on Dispatchers.Main and resumes at label 2.
                if (!(sent as Boolean)) {
                    val main = Dispatchers.Main
                    val notice = ControllerUiTask(controller, null, 1.toByte())
                    state = 2
                    if (suspend { withContext(main, notice as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                // Sends a recorded voice note, then deletes the recording.
                val path = third as String
                val controller = first as ChatController
                val suspended = COROUTINE_SUSPENDED
                val label = state.toInt()
                val sent: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            o.getOrThrow()
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    o.getOrThrow()
                    sent = o.getOrThrow()
                } else {
                    o.getOrThrow()
                    val sender = controller.mediaSender
                    val chat = second as String
                    state = 1
                    // state is already 1, so a false result from any early check takes the same
                    // path below as a finished send. A missing key or a session that is not ready
                    // gives false without touching the file.
                    val key = sender.contacts.keyFor(chat)
                    if (key == null) {
                        sent = false
                    } else if (!sender.sessions.isReady(key)) {
                        sent = false
                    } else {
                        // A read failure is wrapped as Result.Failure and treated like missing bytes.
                        val read: Any = try {
                            File(path).readBytes()
                        } catch (e: Throwable) {
                            Result.Failure(e)
                        }
                        var bytes = (if (read is Result.Failure) null else read) as ByteArray?
                        if (bytes != null) {
                            // Empty recordings and those over 3 MiB are not sent.
                            if (bytes.size == 0 || bytes.size > 3145728) {
                                bytes = null
                            }
                            // For example, a 3145728-byte file is still sent, while 3145729 bytes
                            // makes bytes null and sent false.
                            sent = if (bytes != null) {
                                sender.sendBytes(key, bytes, "audio/ogg", this)
                            } else {
                                false
                            }
                        } else {
                            sent = false
                        }
                    }
                    if (sent === suspended) {
                        return suspended
                    }
                }
                val delivered = sent as Boolean
                // The recording is deleted whether or not it was delivered, including after a
                // missing key or a failed read. On a resumed run this happens once the label 1
                // result arrives.
                File(path).delete()
                // A failure shows ControllerUiTask variant 2 on Dispatchers.Main, and completion
                // resumes at label 2.
                if (!delivered) {
                    val main = Dispatchers.Main
                    val notice = ControllerUiTask(controller, null, 2.toByte())
                    state = 2
                    if (suspend { withContext(main, notice as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                // Publishes the prekey bundle to every relay and keeps the relays that accepted it.
                val scope = first as CoroutineScope
                val suspended = COROUTINE_SUSPENDED
                val label = state.toInt()
                val published: ConcurrentHashMap.KeySetView<String, Boolean>
                // Label 2 resumes after all relay uploads and restores the shared set from second.
                // Label 1 resumes with the bundle produced by buildBundle.
                if (label == 2) {
                    @Suppress("UNCHECKED_CAST")
                    published = second as ConcurrentHashMap.KeySetView<String, Boolean>
                    o.getOrThrow()
                } else {
                    val loaded: Any?
                    if (label == 1) {
                        o.getOrThrow()
                        loaded = o.getOrThrow()
                    } else if (label == 0) {
                        o.getOrThrow()
                        val publisher = third as PrekeyPublisher
                        first = scope
                        state = 1
                        loaded = publisher.buildBundle(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The JSON content nests the identity key, the signed prekey and the Kyber
                    // prekey. Each key carries its id, its public key and, for the two prekeys,
                    // its signature.
                    val bundle = loaded as PrekeyBundle
                    val signedPreKey: SignedPreKeyRecord = bundle.signedPreKey
                    val kyberPreKey: KyberPreKeyRecord = bundle.kyberPreKey
                    // deviceId is always 1. Every key and signature below is encoded with
                    // Base64Codec.encode using Base64Codec.DEFAULT.
                    val header = JSONObject().put("v", 1).put("registrationId", bundle.registrationId)
                        .put("deviceId", 1)
                    val base64 = Base64Codec.DEFAULT
                    val identityKey = bundle.identityKeyPair.publicKey.serialize()
                    val withIdentity = header.put("identityKey", Base64Codec.encode(base64, identityKey))
                    val signedKey = JSONObject().put("id", signedPreKey.id)
                        .put("key", Base64Codec.encode(base64, signedPreKey.keyPair.publicKey.serialize()))
                    val signedSignature = signedPreKey.signature
                    val withSigned = withIdentity.put("signedPreKey",
                        signedKey.put("signature", Base64Codec.encode(base64, signedSignature)))
                    val kyberKey = JSONObject().put("id", kyberPreKey.id)
                        .put("key", Base64Codec.encode(base64, kyberPreKey.keyPair.publicKey.serialize()))
                    val kyberSignature = kyberPreKey.signature
                    val content = withSigned.put("kyberPreKey",
                        kyberKey.put("signature", Base64Codec.encode(base64, kyberSignature)))
                    val expiration = arrayOfNulls<String>(2)
                    expiration[0] = "expiration"
                    // createdAt is in seconds, shifted by ChatUtils.clockOffsetSeconds. For
                    // example, 1000000 seconds with an offset of 5 gives 1000005, and the
                    // expiration tag becomes 1086405.
                    val createdAt = System.currentTimeMillis() / 1000L + ChatUtils.clockOffsetSeconds
                    val dTag = listOf("d", "seca-link/prekeys")
                    // The published bundle expires one day after creation.
                    expiration[1] = (createdAt + 86400L).toString()
                    val tags = listOf(dTag, expiration.asList() as List<String>)
                    val signer = bundle.signer
                    val json = content.toString()
                    // The event is signed with kind 30078, the d and expiration tags, the JSON
                    // text as content and createdAt as its time.
                    val event = signer.sign(30078, tags, json, createdAt)
                    // The filter asks for at most one event of the same kind and d tag from this
                    // signer's public key. It is passed to every relay task.
                    val filter = "{\"kinds\":[30078],\"authors\":[\"" + bundle.signer.publicKey +
                        "\"],\"#d\":[\"seca-link/prekeys\"],\"limit\":1}"
                    // A concurrent key set because every RelayPublishTask receives the same set
                    // while they run in parallel. Afterwards it is read as the set of relays that
                    // accepted.
                    published = ConcurrentHashMap.newKeySet()
                    val relays = (third as PrekeyPublisher).relayStore.relays()
                    val publisher = third as PrekeyPublisher
                    val uploads = ArrayList<Any?>(relays.collectionSizeOrDefault(10))
                    for (relay in relays) {
                        // One task per relay is launched in the scope on Dispatchers.IO. joinAll waits for all
                        // of them before the body continues.
                        uploads.add(scope.launch(Dispatchers.IO, block =
                            RelayPublishTask(publisher, relay as String, event, filter, published, scope, bundle, null) as suspend CoroutineScope.() -> Unit))
                    }
                    first = null
                    // The set is kept in second because only fields survive until label 2 resumes
                    // after joinAll.
                    second = published
                    state = 2
                    if (suspend { (uploads as List<Job>).joinAll() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                // With no accepting relay, the stored relay list and published_at are left
                // unchanged.
                if (!published.isEmpty()) {
                    val relayStore = (third as PrekeyPublisher).relayStore
                    val relays = relayStore.relays()
                    val accepted = ArrayList<Any?>()
                    // Accepted relays keep the order that relays() returns. For example, relays
                    // [a, b, c] with b and c in the set saves [b, c].
                    for (relay in relays) {
                        if (published.contains(relay as String)) {
                            accepted.add(relay)
                        }
                    }
                    relayStore.saveRelays(accepted as List<String>)
                    val store = (third as PrekeyPublisher).relayStore
                    val currentTimeMillis = System.currentTimeMillis()
                    val prefs = store.prefs
                    val editor = prefs.edit()
                    // published_at stores wall-clock milliseconds without the clock offset that
                    // createdAt uses.
                    editor.putLong("published_at", currentTimeMillis)
                    editor.apply()
                }
                return Unit
            }
            5 -> {
                // Collects the flow directly or inside the given context.
                val flow = third as Flow<Any?>
                val context = second as CoroutineContext
                val suspended = COROUTINE_SUSPENDED
                val label = state.toInt()
                if (label == 0) {
                    o.getOrThrow()
                    val producer = first as ProducerScope<Any?>
                    // When the context is EmptyCoroutineContext, the flow is collected here.
                    // Otherwise the CollectOrRestoreTask block runs in that context through withContext.
                    if (context == EmptyCoroutineContext) {
                        // The producer is wrapped in SendingCollector variant 1, and the flow is
                        // collected in the current context.
                        val collector = SendingCollector(producer, 1.toByte())
                        state = 1
                        if (suspend { flow.collect(collector as FlowCollector<Any?>) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else {
                        val block = CollectOrRestoreTask(flow, producer, null, 18.toByte())
                        state = 2
                        if (suspend { withContext(context, block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    // Labels 1 and 2 only check the result of the collect or of the withContext
                    // call and then return unit.
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    o.getOrThrow()
                }
                return Unit
            }
            6 -> {
                // Waits for the job, then runs the block in the same scope.
                val suspended = COROUTINE_SUSPENDED
                val label = state.toInt()
                val scope: CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            o.getOrThrow()
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = first as CoroutineScope
                    o.getOrThrow()
                } else {
                    o.getOrThrow()
                    scope = first as CoroutineScope
                    val job = second as Job
                    // The scope is saved because label 1 needs it as the block's receiver after
                    // the join.
                    first = scope
                    state = 1
                    // join returns once the job completes, whether it finishes normally, fails or
                    // is cancelled, so the block runs after any of these outcomes.
                    if (suspend { job.join() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                val block = third as Function2<Any?, Any?, Any?>
                first = null
                state = 2
                // The block is called as a suspend function with the scope as receiver and this as
                // continuation. Completion resumes at label 2, which returns unit.
                if (block.invoke(scope, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                // Runs the task between the start and finish callbacks; finish also runs on failure.
                val unit: Any = Unit
                val owner = second as GuardedTaskOwner
                val suspended = COROUTINE_SUSPENDED
                val label = state.toInt()
                // error and runTask carry the outcome of the start phase into the shared run and
                // finish steps below.
                var error: Throwable? = null
                var runTask = false
                // Label 1 resumes after onStart and label 2 after the task. Label 3 resumes after
                // onFinish on success, and label 4 after onFinish on failure, with the error saved
                // in first.
                if (label == 0) {
                    o.getOrThrow()
                    try {
                        val onStart = owner.onStart
                        if (onStart != null) {
                            state = 1
                            if (onStart.invoke(this) === suspended) {
                                return suspended
                            }
                        }
                        runTask = true
                    } catch (e: Throwable) {
                        // A failure in onStart skips the task but still reaches onFinish and is
                        // then rethrown.
                        error = e
                    }
                } else if (label == 1) {
                    try {
                        o.getOrThrow()
                        runTask = true
                    } catch (e: Throwable) {
                        error = e
                    }
                } else if (label == 2) {
                    try {
                        o.getOrThrow()
                    } catch (e: Throwable) {
                        error = e
                    }
                } else if (label == 3) {
                    o.getOrThrow()
                    return unit
                } else if (label == 4) {
                    val e = first as Throwable
                    o.getOrThrow()
                    throw e
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (runTask) {
                    try {
                        val task = third as GuardedTask
                        state = 2
                        if (task.run(owner, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                if (error != null) {
                    val onFinish = owner.onFinish
                    if (onFinish != null) {
                        // The error goes into first so that label 4 can rethrow it if onFinish
                        // suspends.
                        first = error
                        state = 4
                        if (onFinish.invoke(this) === suspended) {
                            return suspended
                        }
                    }
                    // When there is no onFinish, or it returns without suspending, the original
                    // error is rethrown. If onFinish itself throws, that exception propagates in
                    // its place.
                    throw error
                }
                // On success onFinish runs once with label 3, which simply returns unit.
                val onFinish = owner.onFinish
                if (onFinish != null) {
                    state = 3
                    if (onFinish.invoke(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
