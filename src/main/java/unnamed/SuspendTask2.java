/*
 * A single SuspendLambda class holds 21 coroutine bodies, and the type byte selects which one
 * runs. Each body takes its inputs from owner and arg. The call path is invoke, then create, then
 * invokeSuspend: invoke builds a fresh task through create and runs it with Unit, and
 * invokeSuspend switches on type to run the matching body. For types 5, 6, 7 and 15, create stores
 * the incoming value as the new task's owner. The bodies cover camera device setup, 3A request
 * updates, camera listing, media duration, WebP encoding, message search and sending, content
 * updates and job replacement.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CompletableDeferred;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.JobKt;

import kotlinx.coroutines.BuildersKt;

import kotlin.collections.ArrayDeque;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

public final class SuspendTask2 extends SuspendLambda implements Function2<Object, Object, Object> {

    // One class serves 21 suspend lambdas; type selects which body runs.
    public final byte type;
    /**
     * Not final because create assigns it after construction for types 5, 6, 7 and 15.
     */
    public Object owner;
    public final Object arg;

    /**
     * Used only for types 18 and 19, with the continuation as the first parameter.
     */
    public SuspendTask2(Continuation completion, Object owner, Object arg, byte type) {
        super(2, completion);
        this.type = type;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * Leaves owner null; create fills it in right after construction.
     */
    public SuspendTask2(Object arg, Continuation completion, byte type) {
        super(2, completion);
        this.type = type;
        this.arg = arg;
    }

    public SuspendTask2(Object owner, Object arg, Continuation completion, byte type) {
        super(2, completion);
        this.type = type;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (type) {
            case 0: return new SuspendTask2((ActionHandler) owner, (ActionResult) arg, completion, (byte) 0);
            case 1: return new SuspendTask2((ActionGroup) owner, (ActionResult) arg, completion, (byte) 1);
            case 2: return new SuspendTask2((Handle) owner, (CompletableDeferred) arg, completion, (byte) 2);
            case 3: return new SuspendTask2((String) owner, (DeviceSetupProvider) arg, completion, (byte) 3);
            case 4: return new SuspendTask2((Resolver) owner, (String) arg, completion, (byte) 4);
            case 5: { SuspendTask2 task = new SuspendTask2((String) arg, completion, (byte) 5); task.owner = value; return task; }
            case 6: { SuspendTask2 task = new SuspendTask2((Holder) arg, completion, (byte) 6); task.owner = value; return task; }
            case 7: { SuspendTask2 task = new SuspendTask2((LifecycleScope) arg, completion, (byte) 7); task.owner = value; return task; }
            case 8: return new SuspendTask2((ExportRepository) owner, (Uri) arg, completion, (byte) 8);
            case 9: return new SuspendTask2((ContactHolder) owner, (String) arg, completion, (byte) 9);
            case 10: return new SuspendTask2((ListHolder) owner, (List) arg, completion, (byte) 10);
            case 11: return new SuspendTask2((String) owner, (ContactsSource) arg, completion, (byte) 11);
            case 12: return new SuspendTask2((ChatMessage) owner, (MessagesViewModel) arg, completion, (byte) 12);
            case 13: return new SuspendTask2((MessagesViewModel) owner, (ScheduledMessage) arg, completion, (byte) 13);
            case 14: return new SuspendTask2((CameraPresenceSource) owner, (FutureCompleter) arg, completion, (byte) 14);
            case 15: { SuspendTask2 task = new SuspendTask2((PruningQueueState) arg, completion, (byte) 15); task.owner = value; return task; }
            case 16: return new SuspendTask2((PermissionRequester) owner, (st1) arg, completion, (byte) 16);
            case 17: return new SuspendTask2((ContentResolverWrapper) owner, (ContentValues) arg, completion, (byte) 17);
            case 18: return new SuspendTask2(completion, (Set) owner, (State3AControl) arg, (byte) 18);
            case 19: return new SuspendTask2(completion, (State3AControl) owner, (Update3ARequest) arg, (byte) 19);
            default: return new SuspendTask2((SessionConfigAdapter) owner, (SurfaceClosedError) arg, completion, (byte) 20);
        }
    }

    @Override
    public final Object invoke(Object p, Object continuation) {
        switch (type) {
            case 0:
                ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                return ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
                ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                return ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                ((SuspendTask2) create(p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                return ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 18:
                ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((SuspendTask2) create((CoroutineScope) p, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (type) {
            case 0: {
                ResultKt.throwOnFailure(result);
                ActionHandler handler = (ActionHandler) owner;
                ActionResult actionResult = (ActionResult) arg;
                handler.onResult(actionResult.value);
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                ActionGroup group = (ActionGroup) owner;
                ActionResult actionResult = (ActionResult) arg;
                // Every action receives the same actionResult.value, in the collection's iteration
                // order.
                Iterator iterator = group.actions.iterator();
                iterator.getClass();
                while (iterator.hasNext()) {
                    ((Action)iterator.next()).onResult(actionResult.value);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                Handle handle = (Handle) owner;
                CompletableDeferred callback = (CompletableDeferred) arg;

                // Either input may be null; the handle is released before the deferred completes,
                // so anyone awaiting callback resumes after the release.
                if (handle != null) { handle.release(); }

                if (callback != null) { callback.complete(null); }
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                String id = (String) owner;
                Log.d("CXCP", "Initializing CameraDeviceSetupCompat for " + CameraIdFormat.b(id));

                DeviceSetupProvider setup = (DeviceSetupProvider) arg;
                CameraErrorListener errorReporter = setup.c;
                try {
                    // A Camera2DeviceSetup is built for each non-null wrapper in CameraServices.
                    // An UnsupportedOperationException from the secondary is dropped, so the
                    // primary alone still forms the composite. The same exception from the primary
                    // goes to the handler below as an unexpected error.
                    CameraServices characteristics = (CameraServices) setup.l.getValue();
                    ArrayList setups = new ArrayList<>();
                    CameraServiceWrapper primary = characteristics.a;
                    if (primary != null) {
                        setups.add(new Camera2DeviceSetup(primary.cameraManager, id));
                    }
                    CameraServiceWrapper secondary = characteristics.b;
                    if (secondary != null) {
                        try {
                            setups.add(new Camera2DeviceSetup(secondary.cameraManager, id));
                        } catch (UnsupportedOperationException ignored) {
                        }
                    }
                    // If both wrappers are null, the composite holds no setups.
                    return new CompositeDeviceSetup(setups);
                } catch (Exception c) {
                    if (c instanceof CameraAccessException) {
                        Log.w("CXCP", "Failed to execute call: Camera encountered an error: " + c.getMessage());
                        CameraAccessException cx = (CameraAccessException) c;
                        byte reason = 11;
                        // Maps the platform reason to the code passed to the reporter. For
                        // example, reason 2 gives 6, reason 4 gives 1, and an unlisted reason
                        // keeps 11 and is logged.
                        switch (cx.getReason()) {
                            case 1: // CameraAccessException.CAMERA_DISABLED
                                reason = 3;
                                break;
                            case 2: // CameraAccessException.CAMERA_DISCONNECTED
                                reason = 6;
                                break;
                            case 3: // CameraAccessException.CAMERA_ERROR
                                reason = 0;
                                break;
                            case 4: // CameraAccessException.CAMERA_IN_USE
                                reason = 1;
                                break;
                            case 5: // CameraAccessException.MAX_CAMERAS_IN_USE
                                reason = 2;
                                break;
                            default:
                                Log.w("CXCP", "Unexpected CameraAccessException: " + cx);
                        }
                        // The access-error path passes true as the last argument; the
                        // runtime-exception group below passes false.
                        errorReporter.a(reason, id, true);
                    } else if ((c instanceof IllegalArgumentException) || (c instanceof SecurityException) || (c instanceof UnsupportedOperationException) || (c instanceof NullPointerException)) {
                        Log.w("CXCP", "Failed to execute call: Unexpected exception: " + c.getMessage());
                        errorReporter.a(9, id, false);
                    } else if (c instanceof IllegalStateException) {
                        // A closed camera is only logged: nothing is reported, and the body still
                        // returns null.
                        Log.d("CXCP", "Failed to execute call: Camera may be closed");
                    } else {
                        // Exceptions outside the listed kinds propagate; every handled kind
                        // returns null.
                        throw c;
                    }
                    return null;
                }
            }
            case 4: {
                String key = (String) arg;
                ResultKt.throwOnFailure(result);
                Resolver resolver = (Resolver) owner;
                return resolver.resolve(key);
            }
            case 5: {
                String path = (String) arg;

                ResultKt.throwOnFailure(result);
                Object duration;
                try {
                    // A missing duration key, a non-numeric value or any thrown error all end as
                    // 0. For example, "12345" gives 12345 and "abc" gives 0.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    Throwable failure = null;
                    try {
                        retriever.setDataSource(path);
                        // 9 is MediaMetadataRetriever.METADATA_KEY_DURATION
                        String value = retriever.extractMetadata(9);
                        duration = value != null ? StringsKt.toLongOrNull(value) : null;
                    } catch (Throwable e) {
                        failure = e;
                        throw e;
                    } finally {
                        // Closes the retriever on every path; an error from close is added to the
                        // original failure rather than replacing it.
                        AutoCloseableKt.closeFinally(retriever, failure);
                    }
                } catch (Throwable e) {
                    duration = new Result.Failure(e);
                }
                Long millis = (Long) (!(duration instanceof Result.Failure) ? duration : null);
                return new Long(millis != null ? millis.longValue() : 0L);
            }
            case 6: {
                Holder holder = (Holder) arg;
                ResultKt.throwOnFailure(result);
                CoroutineScope cs = (CoroutineScope) owner;
                // The old job is taken out of jobRef before the launch and handed to the new Work.
                Job previous = (Job) holder.jobRef.getAndSet(null);
                AtomicReference ref = holder.jobRef;
                Job job = BuildersKt.launch(cs, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Work(previous, holder, null, (byte) 1));
                boolean started = false;
                // Installs the new job only if the slot is still empty. If compareAndSet succeeds,
                // the result is true. If it fails because another job is already stored, the
                // result is false with no retry. If it fails but the slot reads null again, the
                // loop tries again.
                while (true) {
                    if (ref.compareAndSet(null, job)) {
                        started = true;
                    } else if (ref.get() == null) {
                        continue;
                    }
                    return started;
                }
            }
            case 7: {
                LifecycleScope lifecycleScope = (LifecycleScope) arg;
                CoroutineScope cs = (CoroutineScope) owner;

                ResultKt.throwOnFailure(result);
                LifecycleCopy lifecycle = lifecycleScope.T;
                // Lifecycle states ordered at or after INITIALIZED pass lifecycleScope to
                // lifecycle.a; earlier states cancel the scope's job instead.
                if (lifecycle.i.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycle.a(lifecycleScope);
                } else {
                    JobKt.cancel(cs.getCoroutineContext(), (CancellationException) null);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Uri uri = (Uri) arg;
                ResultKt.throwOnFailure(result);
                ContentResolverWrapper contentSource = ((ExportRepository) owner).source;
                uri.getClass();
                Object encoded;
                try {
                    Bitmap bitmap = ImageDecoder.decodeBitmap(
                            ImageDecoder.createSource(contentSource.resolver, uri),
                            new HeaderDecodedListener());
                    // Lower the WebP quality in steps of 10 until the image is small enough or quality reaches 40.
                    int quality = 80;
                    // Example: about 600 KB at quality 80 and then 390 KB at 70 stops at the 70
                    // result. At most five qualities are tried: 80, 70, 60, 50 and 40, because
                    // quality drops to 30 after the try at 40.
                    while (true) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        byte[] bytes;
                        try {
                            bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, quality, stream);
                            bytes = stream.toByteArray();
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(stream, e);
                            throw e;
                        }
                        // The stream is closed only after its bytes have been copied out; on a
                        // compress error it is closed in the catch and the error is rethrown.
                        stream.close();
                        quality -= 10;
                        if (bytes.length > 409600 && quality >= 40) {
                            continue;
                        }
                        bitmap.recycle();
                        // Output still larger than 3145728 bytes at the last quality gives null,
                        // as does any decode or encode error.
                        encoded = bytes.length <= 3145728 ? bytes : null;
                        break;
                    }
                } catch (Throwable e) {
                    encoded = new Result.Failure(e);
                }
                return (byte[]) (!(encoded instanceof Result.Failure) ? encoded : null);
            }
            case 9: {
                String number = (String) arg;
                ResultKt.throwOnFailure(result);
                ContactHolder contactHolder = (ContactHolder) owner;
                ContactLinkManager contactLinkManager = contactHolder.linkManager;
                contactLinkManager.getClass();
                // Applies DispatchFunction variant 6 to the entry for number in links.
                contactLinkManager.links.update(number, new DispatchFunction((byte) 6));
                return Unit.INSTANCE;
            }
            case 10: {
                List actions = (List) arg;
                ResultKt.throwOnFailure(result);
                SessionConfigValidator configValidator = new SessionConfigValidator();
                Iterator iterator = ((Iterable<SessionUseCase>)actions).iterator();
                iterator.getClass();
                while (iterator.hasNext()) {
                    SessionUseCase action = (SessionUseCase)iterator.next();
                    // Every use case's o value is fed to one validator before the combined result
                    // is read.
                    configValidator.a(action.o);
                }
                // True when the upper end of the computed range exceeds 30; an empty list still
                // yields the validator's default.
                return ((Number) configValidator.b().g.expectedFrameRateRange().getUpper()).intValue() > 30;
            }
            case 11: {
                String query = (String) owner;
                ResultKt.throwOnFailure(result);
                ContactsSource contactsSource = (ContactsSource) arg;
                // Backslashes are escaped first, so the escapes added for % and _ are not doubled.
                // For example, 5%_a\b becomes 5\%\_a\\b before it is placed between the two %
                // arguments, and LIKE then matches it literally. At most 50 rows are returned,
                // newest date first.
                return contactsSource.getMessages(
                            "body LIKE ? ESCAPE '\\'",
                        new String[]{JsonTemplate.j("%", query.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_"), "%")},
                        "date DESC LIMIT 50"
                );
            }
            case 12: {
                MessagesViewModel viewModel = (MessagesViewModel) arg;
                ResultKt.throwOnFailure(result);
                ChatMessage msg = (ChatMessage) owner;
                String tag = msg.notificationTag;
                // Any notification tied to the message is cancelled before the text is sent again
                // to the same address.
                if (tag != null) {
                    viewModel.notifier.cancel(tag);
                }
                new PlainSmsSender(viewModel.context).send(-1, msg.address, msg.text);
                return Unit.INSTANCE;
            }
            case 13: {
                ScheduledMessage scheduled = (ScheduledMessage) arg;
                ResultKt.throwOnFailure(result);
                MessagesViewModel viewModel = (MessagesViewModel) owner;
                // The scheduled entry is deleted by id before the send, then updateTimestamp runs
                // once the send call returns.
                viewModel.clock.deleteMessage(scheduled.id);
                new PlainSmsSender(viewModel.context).send(-1, scheduled.address, scheduled.body);
                viewModel.updateTimestamp();
                return Unit.INSTANCE;
            }
            case 14: {
                FutureCompleter completer = (FutureCompleter) arg;
                CameraPresenceSource source = (CameraPresenceSource) owner;
                ResultKt.throwOnFailure(result);
                try {
                    // Ids that CameraIdentifierFactory rejects with IllegalArgumentException are
                    // logged and skipped; the other ids keep their order. For example, ids 0, x
                    // and 1 with x rejected give two identifiers.
                    String[] list = source.j.getCameraIdList();
                    List arrayList = new ArrayList<>();
                    int length = list.length;
                    int index = 0;
                    while (index < length) {
                        String cameraId = list[index];
                        FullCameraIdentifier identifier;
                        try {
                            identifier = CameraIdentifierFactory.create(cameraId, null, null);
                        } catch (IllegalArgumentException e) {
                            Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: " + cameraId, e);
                            identifier = null;
                        }
                        index++;
                        if (identifier != null) {
                            arrayList.add(identifier);
                        }
                    }
                    String message = ("[FetchData] Refreshed camera list from hardware: " + arrayList);
                    Log.d("PipePresenceSrc", message);
                    // The same list goes to source.c and then completes the future.
                    source.c(arrayList, null);
                    completer.a(arrayList);
                } catch (Exception exception) {
                    Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", exception);
                    source.c(null, exception);
                    completer.c(exception);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Object queueObject = owner;
                PruningQueueState lambda = (PruningQueueState) arg;
                ResultKt.throwOnFailure(result);
                ArrayDeque queue = lambda.f;
                // The task's own value goes first, then everything the channel yields without
                // waiting, until it hands back a ChannelFailure instance.
                queue.addLast(queueObject);
                ChannelWrapper channel = lambda.e;
                Object obj = channel.tryReceive();
                while (!(obj instanceof ChannelFailure)) {
                    NonNullCheck.b(obj);
                    queue.addLast(obj);
                    obj = channel.tryReceive();
                }
                Log.d("CXCP", "PruningProcessingQueue: Pruning " + queue);
                // The whole drained batch is passed in one call, with the oldest element first.
                lambda.a.invoke(queue);
                return Unit.INSTANCE;
            }
            case 16: {
                st1 stateFlow = (st1) arg;
                PermissionRequester permissionRequester = (PermissionRequester) owner;
                ResultKt.throwOnFailure(result);
                // The camera permission is requested only while the flow's value is false.
                if (!((Boolean)stateFlow.getValue()).booleanValue()) {
                    permissionRequester.request("android.permission.CAMERA");
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ContentValues values = (ContentValues) arg;
                boolean isUpdated;
                ResultKt.throwOnFailure(result);
                try {
                    // True only when at least one row changed; the three caught exceptions give
                    // false, and any other exception propagates.
                    isUpdated = ((ContentResolverWrapper) owner).resolver.update(ProfileUris.theme, values, null, null) > 0;
                } catch (SecurityException | IllegalArgumentException | UnsupportedOperationException ignored) {
                    isUpdated = false;
                }
                return isUpdated;
            }
            case 18: {
                Set cameraIds = (Set) owner;
                boolean isNew;
                ResultKt.throwOnFailure(result);
                // An empty id set changes nothing.
                if (!((Set) owner).isEmpty()) {
                    CaptureSessionConfig cameraState;
                    SessionConfigAdapter callback = new SessionConfigAdapter((Collection) cameraIds, true);
                    if (((SessionConfigValidator)callback.e.getValue()).c()) {
                        cameraState = (CaptureSessionConfig) callback.f.getValue();
                    } else {
                        cameraState = null;
                    }
                    int facingInt;
                    if(cameraState != null) {
                        int id = cameraState.g.templateType;
                        // Both a missing config and a templateType of -1 fall back to 1.
                        facingInt = id != -1 ? id : 1;
                    } else {
                        facingInt = 1;
                    }
                    State3AControl camera = ((State3AControl) arg);
                    // The comparison and the write happen under camera.d, and camera.f runs
                    // outside the lock only on a change. For example, a value of 3 replacing 1
                    // triggers f, and a second call with 3 does nothing.
                    synchronized(camera.d) {
                        isNew = camera.i != facingInt;
                        camera.i = facingInt;
                    }
                    if(isNew) {
                        camera.f();
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Update3ARequest request = (Update3ARequest) arg;
                ResultKt.throwOnFailure(result);
                State3AControl camera = (State3AControl) owner;
                long requestId = request.id;
                UseCaseRequestControl captureRequest = camera.e;
                // Without a request control, the update fails at once with OperationCanceledError.
                if(captureRequest == null) {
                    camera.c(new OperationCanceledError("Camera is not active."));
                } else {
                    boolean hasNewRequest;
                    synchronized(camera.d) {
                        // Only a request whose id still matches camera.g is applied; an older id
                        // is ignored.
                        hasNewRequest = (requestId == camera.g);
                    }
                    if(hasNewRequest) {
                        boolean isAntiBanding;
                        int displayRotation;
                        int currentAutoExposureMode;
                        Integer preferredMode;
                        // The fields are read together under the lock, and the mode values are
                        // then computed from that snapshot outside it.
                        synchronized(camera.d) {
                            displayRotation = camera.h;
                            currentAutoExposureMode = camera.i;
                            isAntiBanding = camera.j;
                            preferredMode = camera.k;
                        }
                        int setAutoExposureMode = camera.d(displayRotation, isAntiBanding, preferredMode);
                        // This is 3 only when currentAutoExposureMode is 3; every other value,
                        // including 1, gives 4.
                        int getAntibandingMode = (currentAutoExposureMode == 1 || currentAutoExposureMode != 3) ? 4 : 3;
                        CaptureRequest.Key<Integer> aeKey = CaptureRequest.CONTROL_AE_MODE;
                        Integer aeMode = SupportedModes.aeMode(camera.a.b, setAutoExposureMode);
                        Pair aePair = new Pair(aeKey, aeMode);
                        CaptureRequest.Key<Integer> afKey = CaptureRequest.CONTROL_AF_MODE;
                        int afMode = 0;
                        CameraMetadata cameraCharacteristics = camera.a.b;
                        cameraCharacteristics.getClass();
                        // AF mode fallback order: the chosen mode, then 4, then 1, and otherwise
                        // 0.
                        if(SupportedModes.afModes(cameraCharacteristics).contains(getAntibandingMode)) {
                            afMode = getAntibandingMode;
                        } else if(SupportedModes.afModes(cameraCharacteristics).contains(4)) {
                            afMode = 4;
                        } else if(SupportedModes.afModes(cameraCharacteristics).contains(1)) {
                            afMode = 1;
                        }
                        Pair afPair = new Pair(afKey, Integer.valueOf(afMode));
                        CaptureRequest.Key<Integer> awbKey = CaptureRequest.CONTROL_AWB_MODE;
                        boolean isAwbAuto;
                        cameraCharacteristics = camera.a.b;
                        cameraCharacteristics.getClass();
                        // The AWB value is 1 when awbModes contains 1, otherwise 0.
                        if(SupportedModes.awbModes(cameraCharacteristics).contains(1)) {
                            isAwbAuto = true;
                        } else if(SupportedModes.awbModes(cameraCharacteristics).contains(1)) {
                            isAwbAuto = true;
                        } else {
                            isAwbAuto = false;
                        }
                        Pair awbPair = new Pair(awbKey, Integer.valueOf(isAwbAuto ? 1 : 0));
                        Pair[] pairs = new Pair[]{aePair, afPair, awbPair};
                        Map map = MapsKt.mapOf(pairs);
                        try {
                            RequestControlType templateType = RequestControlType.DEFAULT;
                            CameraDeferred update = captureRequest.c(map, templateType, OptionPriority.b);
                            List pending;
                            synchronized(camera.d) {
                                // The list is copied under the lock, so the callback works on a
                                // snapshot that later changes to camera.f do not affect.
                                pending = CollectionsKt.toList(camera.f);
                            }
                            ResultCallback resultCallback = new ResultCallback(pending, camera, (byte)8);
                            ((JobSupportBase) update).y(resultCallback);
                        } catch(Exception unknownError) {
                            // Errors from submitting the map or attaching the callback are
                            // reported through camera.c instead of propagating.
                            camera.c(unknownError);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                SurfaceClosedError closedError = (SurfaceClosedError) arg;

                ResultKt.throwOnFailure(result);
                SessionConfigAdapter adapter = (SessionConfigAdapter) owner;
                // The closed surface is passed to the adapter's a method.
                adapter.a(closedError.surface);
                return Unit.INSTANCE;
            }
        }
    }
}
