/*
 * One class stands in for many callback interfaces: each interface method casts target to the type
 * that method expects and forwards the call. The methods c, e, run_2 and run also switch on kind
 * to pick among several targets, so a caller must build the instance with a target and kind that
 * match the method it will call. In e, the CameraX shutdown branch builds a second instance with
 * kind 1 around the camera registry, and that instance's branch stores the completer for the
 * registry's deinit future. c wraps its body so that any Throwable is rethrown unchanged through
 * rethrow.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import android.util.Log;

import java.io.InputStream;
import java.time.Instant;
import java.util.ArrayDeque;

import org.signal.libsignal.hsmenclave.HsmEnclaveClient;
import org.signal.libsignal.internal.Native;
import org.signal.libsignal.messagebackup.OnlineBackupValidator;
import org.signal.libsignal.net.ChatConnectionListener;
import org.signal.libsignal.protocol.groups.state.SenderKeyRecord;
import org.signal.libsignal.sgxsession.SgxClient;
import org.signal.libsignal.usernames.Username;
import org.signal.libsignal.zkgroup.receipts.ReceiptCredentialPresentation;

public final class MultiplexedCallback implements
        FutureResolver,
        iy2,
        FilterExceptions.ThrowingNativeVoidOperation,
        FilterExceptions.ThrowingNativeOperation,
        k21,
        AsyncFunction,
        ArchFunction,
        ImageAvailableListener,
        FilterExceptions.ThrowingLongConsumer,
        FilterExceptions.ThrowingLongFunction {
    /**
     * Only c, e, run_2 and run read kind. The other methods use target alone and ignore kind.
     */
    public final byte kind;
    public final Object target;

    public MultiplexedCallback(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(pq2 event) {
        ((ui) this.target).a(event);
    }

    @Override
    public void accept(long receiptId) {
        ServerZkReceiptOperations.a((ReceiptCredentialPresentation) this.target, receiptId);
    }

    @Override
    public ListeningFuture apply(Object input) {
        return (ListeningFuture) ((FutureFunction) this.target).invoke(input);
    }

    @Override
    public void b(ji error) {
        ((StateFlowHolder) this.target).k(error);
    }

    // Image analysis callback
    @Override
    public void c(ImageReaderProxy proxy) {
        // Any Throwable from the switch, checked or not, reaches rethrow and leaves c unchanged
        // and unwrapped.
        try {
            int type = this.kind;
            Object target = this.target;
            switch (type) {
                case 9:
                    ImageAnalysisAnalyzer analysis = (ImageAnalysisAnalyzer) target;
                    // The counter field V is raised while the lock on T is held, and only then
                    // does j receive the proxy.
                    synchronized (analysis.T) {
                        analysis.V++;
                    }
                    analysis.j(proxy);
                    break;
                default:
                    ZslControl zslControl = (ZslControl) target;
                    try {
                        // A null image from c() ends the call with nothing stored or closed.
                        CapturedImage image = proxy.c();
                        if (image != null) {
                            ImageRingBuffer queue = zslControl.ringBuffer;
                            queue.getClass();
                            CaptureImageInfo camera2Info = image.i();
                            CameraCaptureResult cameraState = null;
                            if (camera2Info instanceof CaptureResultImageInfo) {
                                CaptureResultImageInfo camera2 = (CaptureResultImageInfo) camera2Info;
                                cameraState = camera2.a;
                            }
                            // An image is kept only when a capture result is present, autofocus is
                            // locked or passively focused, and auto exposure and auto white
                            // balance have both converged. Anything else closes the image right
                            // away. For example, converged exposure with unconverged white balance
                            // closes it.
                            if (cameraState != null &&
                                    (cameraState.g() == AfState.LOCKED_FOCUSED || cameraState.g() == AfState.PASSIVE_FOCUSED) &&
                                    cameraState.d() == AeState.CONVERGED &&
                                    cameraState.f() == AwbState.CONVERGED) {
                                Object evicted = null;
                                synchronized (queue.V) {
                                    // The queue holds at most 3 images. At 3, j() removes one
                                    // before the new image goes to the front, so a fourth arrival
                                    // leaves the size at 3.
                                    if (((ArrayDeque) queue.U).size() >= 3) {
                                        evicted = queue.j();
                                    }
                                    ((ArrayDeque) queue.U).addFirst(image);
                                }
                                // The evicted image is closed after the lock on queue.V is
                                // released, so close never runs while that lock is held.
                                if (evicted != null) {
                                    ((CapturedImage) evicted).close();
                                }
                            } else {
                                image.close();
                            }
                        }
                    } catch (IllegalStateException exception) {
                        if (f01.isLoggable(6, "CXCP")) {
                            Log.e("CXCP", "Failed to acquire latest image");
                        }
                    }
                    break;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void registerGlobalObserver() {
        Function2 suspendOperation = (Function2) this.target;
        // Reading and replacing SnapshotGlobals.h both happen under SnapshotGlobals.c. Two concurrent registrations
        // therefore cannot overwrite each other.
        synchronized (SnapshotGlobals.c) {
            // CollectionsKt.plus returns a new list with the operation appended, so code that read
            // the old list keeps its own unchanged copy.
            SnapshotGlobals.h = CollectionsKt.plus(SnapshotGlobals.h, suspendOperation);
        }
    }

    @Override
    public Object e(FutureCompleter callback) {
        int type = this.kind;
        Object target = this.target;
        switch (type) {
            case 0:
                JobSupportBase deferred = (JobSupportBase) target;
                // Each branch of e returns a fixed string after wiring the callback to its source.
                deferred.y(new FutureCompletionHandler(callback, (byte) 17));
                return "Job.asListenableFuture";
            case 1:
                CameraRegistry cache = (CameraRegistry) target;
                synchronized (cache.lock) {
                    // Kind 1 only stores the completer under the registry lock. This is the
                    // instance built just below, so the stored completer belongs to deinitFuture.
                    cache.deinitCompleter = callback;
                }
                return "CameraRepository-deinit";
            default:
                CameraXInstance processor = (CameraXInstance) target;
                processor.n.f();
                // The rotation provider is touched only when rotationProvider.c() returns true.
                // Inside its lock the orientation listener is disabled before the listeners are
                // cleared.
                if (processor.rotationProvider.c()) {
                    RotationProvider rotationProvider = (RotationProvider) processor.rotationProvider.getValue();
                    synchronized (rotationProvider.lock) {
                        rotationProvider.orientationListener.disable();
                        rotationProvider.listeners.clear();
                        // After disabling, the listeners are emptied and the rotation is reset to -1.
                        rotationProvider.rotation = -1;
                    }
                }
                CameraRegistry repository = processor.cameraRepository;
                ListeningFuture future;
                synchronized (repository.lock) {
                    // With b empty, the existing d is returned, or ImmediateFuture.V if there is none, and d
                    // stays unset.
                    if (repository.cameras.isEmpty()) {
                        future = repository.deinitFuture;
                        if (future == null) {
                            future = ImmediateFuture.nullFuture;
                        }
                    } else {
                        future = repository.deinitFuture;
                        if (future == null) {
                            // The deinit future is built once and reused. A second shutdown call,
                            // after the cameras map was cleared below, therefore returns this same
                            // future.
                            future = zl1.getFuture(new MultiplexedCallback(repository, (byte) 1));
                            repository.deinitFuture = future;
                        }
                        // Each camera is added to releasing before the map is cleared, and each
                        // gets a ShutdownRunnable on the direct executor through the future
                        // returned by its a().
                        repository.releasing.addAll(repository.cameras.values());
                        for (ReleasableCamera cameraInternal : repository.cameras.values()) {
                            cameraInternal.a().a(new ShutdownRunnable(repository, cameraInternal, (byte) 6), CameraXExecutors.directExecutor());
                        }
                        repository.cameras.clear();
                    }
                }
                // The ShutdownRunnable holding the processor and callback goes to the chosen
                // future with processor.cameraExecutor, so the callback is handled on that
                // executor once that future is done.
                future.a(new ShutdownRunnable(processor, callback, (byte) 8), processor.cameraExecutor);
                return "CameraX shutdownInternal";
        }
    }

    @Override
    public Object run_2() {
        int type = this.kind;
        Object target = this.target;
        switch (type) {
            case 5:
                // Kinds 5, 12 and 15 each map the target through one native call inside
                // guardedMapChecked. Any other kind takes the default branch and casts target to
                // Username.UsernameLink.
                return LibsignalLambda.run(() -> ((HsmEnclaveClient) target).guardedMapChecked(Native::HsmEnclaveClient_InitialRequest));
            case 12:
                return LibsignalLambda.run(() -> ((SenderKeyRecord) target).guardedMapChecked(Native::SenderKeyRecord_GetSerialized));
            case 15:
                return LibsignalLambda.run(() -> ((SgxClient) target).guardedMapChecked(Native::SgxClientState_InitialRequest));
            default:
                return LibsignalLambda.run(() -> Native.UsernameLink_DecryptUsername(((Username.UsernameLink) target).getEntropy(), ((Username.UsernameLink) target).getEncryptedUsername()));
        }
    }

    @Override
    public Object apply(long input) {
        return SessionRecord.u((Instant) this.target, input);
    }

    @Override
    public Object apply_2(Object input) {
        return (Void) ((sb) this.target).invoke(input);
    }

    @Override
    public void run() {
        int type = this.kind;
        Object target = this.target;
        switch (type) {
            case 4:
                // Kinds 4 and 11 run one native call on the target. Any other kind casts target to
                // InputStream and passes it to WebpSanitizer.a.
                LibsignalLambda.run(() -> ((ChatConnectionListener.ServerMessageAck) target).guardedRunChecked(Native::ServerMessageAck_Send));
                break;
            case 11:
                LibsignalLambda.run(() -> ((OnlineBackupValidator) target).guardedRunChecked(Native::OnlineBackupValidator_Finalize));
                break;
            default:
                WebpSanitizer.a((InputStream) target);
                break;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared or
     * wrapped. The method always throws and never returns a value.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
