/*
 * Runs one of twelve small coroutine bodies, picked by the kind byte and working on a single
 * payload object whose type depends on that kind. create builds a fresh instance carrying the same
 * kind and payload, invoke calls create and then invokeSuspend with Unit, and invokeSuspend holds
 * the work itself. The work covers loading contacts with deduplicated phone numbers, reading
 * profile and theme settings, loading or generating a stored identity, and starting a camera graph
 * and setting up its surfaces, plus several one-step close, release or field updates. Kinds 1, 4,
 * 6 and 9 hand a computed value back through invoke; the rest give Unit.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlin.collections.CollectionsKt;

import kotlin.io.CloseableKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Trace;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

public final class ContinuationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend; values 0 to 10 have their own branch
     * and any other value falls to the last one, which create rebuilds as kind 11.
     */
    public final byte kind;
    public final Object payload;

    /**
     * Both constructors store the same fields and differ only in argument order; create uses this
     * continuation-first form for kinds 2 and 10.
     */
    public ContinuationTask(Continuation continuation, Object payload, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.payload = payload;
    }

    public ContinuationTask(Object payload, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Ignores the receiver obj and copies kind and payload into a new instance, casting payload to
     * the type its kind expects, so a mismatched payload fails here with ClassCastException rather
     * than later in invokeSuspend.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = kind;
        Object obj2 = payload;
        switch (b) {
            case 0:
                return new ContinuationTask((AccountStore) obj2, continuation, (byte) 0);
            case 1:
                return new ContinuationTask((ContentResolverWrapper) obj2, continuation, (byte) 1);
            case 2:
                return new ContinuationTask(continuation, (SessionHandle) obj2, (byte) 2);
            case 3:
                return new ContinuationTask((StreamController) obj2, continuation, (byte) 3);
            case 4:
                return new ContinuationTask((TextClassifierHolder) obj2, continuation, (byte) 4);
            case 5:
                return new ContinuationTask((ChatUpdate) obj2, continuation, (byte) 5);
            case 6:
                return new ContinuationTask((ContactLinkManager) obj2, continuation, (byte) 6);
            case 7:
                return new ContinuationTask((TaskRunner) obj2, continuation, (byte) 7);
            case 8:
                return new ContinuationTask((ActiveCall) obj2, continuation, (byte) 8);
            case 9:
                return new ContinuationTask((ContentResolverWrapper) obj2, continuation, (byte) 9);
            case 10:
                return new ContinuationTask(continuation, (CameraUseCase) obj2, (byte) 10);
            default:
                return new ContinuationTask((ResourceHolder) obj2, continuation, (byte) 11);
        }
    }

    /**
     * Kinds 1, 4, 6 and 9 return what invokeSuspend produced (contact list, classifier, identity,
     * settings); every other kind drops it and returns Unit. Kind 5 casts its receiver to Unit
     * instead of CoroutineScope, so it must be invoked with Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        byte b = kind;
        switch (b) {
            case 0: {
                ((ContinuationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            case 1:
                return ((ContinuationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 2: {
                ((ContinuationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ((ContinuationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            case 4:
                return ((ContinuationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5: {
                ((ContinuationTask) create((Unit) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            case 6:
                return ((ContinuationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 7: {
                ((ContinuationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            case 8: {
                ((ContinuationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            case 9:
                return ((ContinuationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 10: {
                ((ContinuationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((ContinuationTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = kind;
        switch (b) {
            case 0:
                // Each branch first rethrows a failed Result passed in as obj; kind 9 reads its
                // payload before this check.
                ResultKt.throwOnFailure(obj);
                ((AccountStore) payload).setEnabled(true);
                return Unit.INSTANCE;
            case 1: {
                // Shared empty fallback for a null contacts cursor, a null phone cursor and a
                // contact with no numbers.
                Iterable empty = EmptyList.INSTANCE;
                ResultKt.throwOnFailure(obj);
                ContentResolverWrapper wrapper = (ContentResolverWrapper) payload;
                String[] columns = {"_id", "lookup", "display_name", "starred", "photo_thumb_uri"};
                // Contacts come back in sort_key order and that order is kept in the result; a
                // null lookup or name becomes an empty string and starred is true only for the
                // value 1.
                Cursor cursor = wrapper.resolver.query(ContactsContract.Contacts.CONTENT_URI, columns, null, null, "sort_key");
                Iterable contacts;
                if (cursor != null) {
                    try {
                        int idColumn = cursor.getColumnIndexOrThrow("_id");
                        int lookupColumn = cursor.getColumnIndexOrThrow("lookup");
                        int nameColumn = cursor.getColumnIndexOrThrow("display_name");
                        int starredColumn = cursor.getColumnIndexOrThrow("starred");
                        int photoColumn = cursor.getColumnIndexOrThrow("photo_thumb_uri");
                        LongList rows = CollectionsUtil.newListBuilder();
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idColumn);
                            String lookup = cursor.getString(lookupColumn);
                            String name = cursor.getString(nameColumn);
                            rows.add(new ContactEntry(id,
                                    lookup == null ? "" : lookup,
                                    name == null ? "" : name,
                                    cursor.getInt(starredColumn) == 1,
                                    cursor.getString(photoColumn)));
                        }
                        contacts = CollectionsUtil.build(rows);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(cursor, e);
                        }
                    }
                    cursor.close();
                } else {
                    contacts = null;
                }
                if (contacts == null) {
                    contacts = empty;
                }
                String[] phoneColumns = {"contact_id", "data1"};
                // Phone rows are read in no particular order; rows whose number is null are
                // skipped, so every kept row has a non-null string.
                Cursor phoneCursor = wrapper.resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneColumns, null, null, null);
                Iterable phones = null;
                if (phoneCursor != null) {
                    try {
                        int contactIdColumn = phoneCursor.getColumnIndexOrThrow("contact_id");
                        int numberColumn = phoneCursor.getColumnIndexOrThrow("data1");
                        LongList rows = CollectionsUtil.newListBuilder();
                        while (phoneCursor.moveToNext()) {
                            String number = phoneCursor.getString(numberColumn);
                            if (number == null) {
                                continue;
                            }
                            rows.add(new PhoneRow(phoneCursor.getLong(contactIdColumn), number));
                        }
                        phones = CollectionsUtil.build(rows);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(phoneCursor, e);
                        }
                    }
                    phoneCursor.close();
                }
                if (phones == null) {
                    phones = empty;
                }
                // Groups numbers by contact id in first-seen order; the boxed Long key matches the
                // autoboxed long used for the lookup below.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (PhoneRow row : (Iterable<PhoneRow>) phones) {
                    Long contactId = row.contactId;
                    Object numbers = linkedHashMap.get(contactId);
                    if (numbers == null) {
                        numbers = new ArrayList();
                        linkedHashMap.put(contactId, numbers);
                    }
                    ((List) numbers).add(row.number);
                }
                ArrayList contactItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(contacts, 10));
                for (ContactEntry entry : (Iterable<ContactEntry>) contacts) {
                    long id = entry.id;
                    String displayName = entry.displayName;
                    // A contact with no phone rows gets the empty list and so ends with no
                    // numbers.
                    Iterable numbers = (List) linkedHashMap.get(id);
                    if (numbers == null) {
                        numbers = empty;
                    }
                    // hashSet holds normalized keys already seen and arrayList keeps the first
                    // original spelling for each key, in input order.
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList = new ArrayList();
                    for (Object item : numbers) {
                        String key = (String) item;
                        // Compare numbers by their digits only, keeping a leading '+'
                        StringBuilder digitKey = new StringBuilder();
                        // position always equals i here, so '+' survives only as the first
                        // character: "+12 34-5" and "+12345" both give "+12345" and only the first
                        // is kept, while "1+2" gives "12".
                        int i = 0;
                        int position = 0;
                        while (i < key.length()) {
                            char charAt = key.charAt(i);
                            int next = position + 1;
                            if (Character.isDigit(charAt)) {
                                digitKey.append(charAt);
                            } else if (charAt == '+' && position == 0) {
                                digitKey.append(charAt);
                            }
                            i++;
                            position = next;
                        }
                        if (hashSet.add(digitKey.toString())) {
                            arrayList.add(item);
                        }
                    }
                    // Each kept raw string is wrapped as a PhoneNumber in the same order.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                    int size = arrayList.size();
                    int i = 0;
                    while (i < size) {
                        Object item = arrayList.get(i);
                        i++;
                        arrayList2.add(new PhoneNumber((String) item));
                    }
                    contactItems.add(new ContactItem(id, displayName, arrayList2, entry.starred, entry.photoUri, entry.lookupKey));
                }
                return contactItems;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                // A null session leaves nothing to close.
                CloseableSession closeableSession = ((SessionHandle) payload).session;
                if (closeableSession != null) {
                    closeableSession.close();
                }
                return Unit.INSTANCE;
            }
            case 3:
                ResultKt.throwOnFailure(obj);
                StreamController.closeStream((StreamController) payload);
                return Unit.INSTANCE;
            case 4: {
                ResultKt.throwOnFailure(obj);
                TextClassifierHolder holder = (TextClassifierHolder) payload;
                Context context = holder.context;
                TextWidgetType widgetType = holder.kind;
                TextClassificationManager textClassificationManager = context.getSystemService(TextClassificationManager.class);
                // Ordinal 0 selects the edittext widget type and ordinal 1 textview; any other
                // ordinal goes to noMatchingBranch and the branch returns null without creating a
                // session.
                int ordinal = widgetType.ordinal();
                String widget;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        ErrorHandler.noMatchingBranch();
                        return null;
                    }
                    widget = "textview";
                } else {
                    widget = "edittext";
                }
                TextClassifier classifier = textClassificationManager.createTextClassificationSession(
                        new TextClassificationContext.Builder(context.getPackageName(), widget).build());
                // The session is stored on the holder as well as returned through invoke.
                holder.classifier = classifier;
                return classifier;
            }
            case 5:
                ResultKt.throwOnFailure(obj);
                ((ChatUpdate) payload).pendingMessage = null;
                return Unit.INSTANCE;
            case 6: {
                ResultKt.throwOnFailure(obj);
                ContactLinkManager manager = (ContactLinkManager) payload;
                FileStore fileStore = manager.sessionStore;
                FetchResult identity = null;
                // The whole read, parse or generate sequence holds the store's monitor, so two
                // runs of this branch on the same store cannot both find it empty and write
                // different identities.
                synchronized (fileStore) {
                    byte[] read = fileStore.read();
                    if (read != null) {
                        try {
                            identity = KeyUtils.parse(read);
                        } finally {
                            // The raw bytes are zeroed here whether parsing succeeds or throws.
                            Arrays.fill(read, 0, read.length, (byte) 0);
                        }
                    }
                    // A missing file and a parse result of null both lead to a new identity,
                    // written before the lock is released.
                    if (identity == null) {
                        identity = KeyUtils.generate();
                        fileStore.write(identity);
                    }
                }
                // The identity is kept on the manager and also returned.
                manager.selfIdentity = identity;
                return identity;
            }
            case 7:
                ResultKt.throwOnFailure(obj);
                ((TaskRunner) payload).runTasks();
                return Unit.INSTANCE;
            case 8: {
                ResultKt.throwOnFailure(obj);
                ActiveCall call = (ActiveCall) payload;
                // A null call, or a call without a listener, makes this branch a no-op.
                if (call != null) {
                    CallListener listener = call.listener;
                    if (listener != null) {
                        listener.onCallEnded(call);
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ContentResolverWrapper wrapper2 = (ContentResolverWrapper) payload;
                ResultKt.throwOnFailure(obj);
                // A SecurityException from any of the three queries abandons them all and returns
                // the fixed fallback settings in the catch below; other exceptions propagate.
                try {
                    ContentResolver resolver = wrapper2.resolver;
                    LongList profiles;
                    Cursor profileCursor = resolver.query(ProfileUris.profiles, null, null, null, null);
                    if (profileCursor == null) {
                        profiles = null;
                    } else {
                        try {
                            int profileIdColumn = profileCursor.getColumnIndexOrThrow("id");
                            int profileNameColumn = profileCursor.getColumnIndexOrThrow("name");
                            LongList rows = CollectionsUtil.newListBuilder();
                            while (profileCursor.moveToNext()) {
                                // Each profile needs non-null id and name strings; a null throws
                                // NullPointerException, which closes the cursor and propagates
                                // past the SecurityException handler.
                                rows.add(new Profile(Objects.requireNonNull(profileCursor.getString(profileIdColumn)),
                                        Objects.requireNonNull(profileCursor.getString(profileNameColumn))));
                            }
                            profiles = CollectionsUtil.build(rows);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(profileCursor, e);
                            }
                        }
                        profileCursor.close();
                    }
                    Map links;
                    // Links map each lookup_key to a profile_id; a null cursor leaves links null.
                    Cursor linkCursor = resolver.query(ProfileUris.profileLinks, null, null, null, null);
                    if (linkCursor == null) {
                        links = null;
                    } else {
                        try {
                            int lookupKeyColumn = linkCursor.getColumnIndexOrThrow("lookup_key");
                            int linkProfileColumn = linkCursor.getColumnIndexOrThrow("profile_id");
                            ListBuilder newBuilder = MapBuilders.newBuilder();
                            while (linkCursor.moveToNext()) {
                                newBuilder.put(linkCursor.getString(lookupKeyColumn), linkCursor.getString(linkProfileColumn));
                            }
                            links = newBuilder.build();
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(linkCursor, e);
                            }
                        }
                        linkCursor.close();
                    }
                    Pair theme;
                    Cursor themeCursor = resolver.query(ProfileUris.theme, null, null, null, null);
                    if (themeCursor == null) {
                        theme = null;
                    } else {
                        try {
                            // Only the first theme row is read and an empty cursor yields no
                            // theme; palette is a required column while black is optional.
                            if (!themeCursor.moveToFirst()) {
                                theme = null;
                            } else {
                                String palette = themeCursor.getString(themeCursor.getColumnIndexOrThrow("palette"));
                                // getColumnIndex returns -1 for a missing column, which becomes
                                // null here so black falls back to false; otherwise black is true
                                // only for the value 1.
                                Integer blackIndex = themeCursor.getColumnIndex("black");
                                if (blackIndex < 0) {
                                    blackIndex = null;
                                }
                                Boolean black = blackIndex != null && themeCursor.getInt(blackIndex) == 1;
                                theme = new Pair<>(palette, black);
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(themeCursor, e);
                            }
                        }
                        themeCursor.close();
                    }
                    List list;
                    // A null profile query and an empty result both fall back to the single
                    // Profile.PRINCIPAL entry, but the last constructor argument still tells them
                    // apart: it is true whenever the cursor was non-null, even with no rows.
                    if (profiles != null) {
                        if (!profiles.isEmpty()) {
                            list = profiles;
                        } else {
                            list = null;
                        }
                        if (list == null) {
                            list = CollectionsKt.listOf(Profile.PRINCIPAL);
                        }
                    } else {
                        list = CollectionsKt.listOf(Profile.PRINCIPAL);
                    }
                    // Missing pieces get defaults: ThemeFallback.EMPTY for links, a null palette
                    // and false black when there is no theme.
                    Map linkMap = links == null ? ThemeFallback.EMPTY : links;
                    String paletteName = theme != null ? (String) theme.getFirst() : null;
                    boolean blackTheme = theme != null && (Boolean) theme.getSecond();
                    return new ThemeSettings(list, linkMap, paletteName, blackTheme, profiles != null);
                } catch (SecurityException e) {
                    return new ThemeSettings(31, null, false);
                }
            }
            case 10:
                ResultKt.throwOnFailure(obj);
                // If the use case was already closed the branch only logs and returns Unit,
                // skipping all graph and surface setup.
                if (((CameraUseCase) payload).closeFlag.get()) {
                    if (CameraLog.isLoggable(Log.DEBUG, "CXCP")) {
                        Log.d("CXCP", "UseCaseCamera is closed before starting the CameraGraph, skipping setup.");
                    }
                } else {
                    CameraGraph graph = ((CameraUseCase) payload).controller.graph();
                    CameraController cameraController = ((CameraUseCase) payload).controller;
                    // The controller's current graph is recorded in its operations before the
                    // state holder is pointed at it.
                    cameraController.operations.currentGraph = cameraController.graph();
                    GraphStateHolder stateHolder = cameraController.stateHolder;
                    CameraGraph updatedGraph = cameraController.graph();
                    synchronized (stateHolder.lock) {
                        if (CameraLog.isLoggable(Log.DEBUG, "CXCP")) {
                            Log.d("CXCP", "Camera graph updated from " + stateHolder.graph + " to " + updatedGraph);
                        }
                        CameraInternalState previousState = stateHolder.state;
                        CameraInternalState closed = CameraInternalState.CLOSED;
                        // Under the holder's lock, a state other than CLOSED is passed through
                        // CLOSING then CLOSED via updateState; the new graph is then stored with
                        // state CLOSED either way.
                        if (previousState != closed) {
                            stateHolder.updateState(CameraInternalState.CLOSING, null);
                            stateHolder.updateState(closed, null);
                        }
                        stateHolder.graph = updatedGraph;
                        stateHolder.state = closed;
                    }
                    // Starting a graph after its close() is reported through failStateWithValues
                    // and the branch returns null.
                    if (graph.closed.get()) {
                        NativeGetterFunction.failStateWithValues("Cannot start ", graph, " after calling close()");
                        return null;
                    }
                    // The trace section spans listener notification and queue start: the status
                    // becomes STARTING first, each listener then hears STARTING, and only then is
                    // the request queue started under its own lock.
                    Trace.beginSection(graph + "#start");
                    Log.i("CXCP", "Starting " + graph);
                    GraphListenerHub listenerHub = graph.listenerHub;
                    Log.d("CXCP", listenerHub + " onGraphStarting");
                    listenerHub.status.update(GraphEvents.STARTING);
                    for (ListenerEntry entry : listenerHub.listeners) {
                        entry.listener.onStateChanged(entry.graph(), GraphEvents.STARTING);
                    }
                    RequestQueue requestQueue = graph.requestQueue;
                    synchronized (requestQueue.lock) {
                        requestQueue.start();
                    }
                    Trace.endSection();
                    Map streams = (Map) ((CameraUseCase) payload).controller.streamMap.getValue();
                    CameraUseCase useCase = (CameraUseCase) payload;
                    UseCaseState state = (UseCaseState) useCase.useCaseState.getValue();
                    ActiveCall sessionConfig;
                    if (((SessionStatus) state.status.getValue()).isValid()) {
                        sessionConfig = (ActiveCall) state.sessionConfig.getValue();
                    } else {
                        sessionConfig = null;
                    }
                    if (sessionConfig != null) {
                        List repeatingSurfaces = Collections.unmodifiableList(sessionConfig.repeatingConfig.surfaces);
                        Iterable allSurfaces = sessionConfig.getSurfaces();
                        Iterator iterator = allSurfaces.iterator();
                        Object candidate;
                        // Finds the first surface of the session config that is not among its
                        // repeating surfaces, leaving candidate null if all are repeating or there
                        // are none.
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (repeatingSurfaces.contains((SurfaceHandle) candidate));
                        SurfaceHandle surface = (SurfaceHandle) candidate;
                        if (surface != null) {
                            OutputStreamInfo stream = (OutputStreamInfo) CollectionsKt.firstOrNull(useCase.controller.streamsFor(CollectionsKt.listOf(surface)));
                        }
                    }
                    if (CameraLog.isLoggable(Log.DEBUG, "CXCP")) {
                        Log.d("CXCP", "Setting up Surfaces with UseCaseSurfaceManager");
                    }
                    // Surface setup is attempted only when the use case status is valid at this
                    // point; otherwise the conflicting-configuration error is logged.
                    if (((SessionStatus) ((UseCaseState) ((CameraUseCase) payload).useCaseState.getValue()).status.getValue()).isValid()) {
                        SurfaceManager surfaceManager = (SurfaceManager) ((CameraUseCase) payload).surfaceManager.getValue();
                        UseCaseState currentState = (UseCaseState) ((CameraUseCase) payload).useCaseState.getValue();
                        Deferred setup;
                        // Under the surface manager's lock, setup may run only once, never after a
                        // stop signal and never with a pending session; each violation throws
                        // IllegalStateException.
                        synchronized (surfaceManager.lock) {
                            if (surfaceManager.setupJob != null) {
                                throw new IllegalStateException("Surfaces should only be set up once!");
                            }
                            if (surfaceManager.stopSignal != null) {
                                throw new IllegalStateException("Surfaces being setup after stopped!");
                            }
                            if (surfaceManager.pendingSession != null) {
                                throw new IllegalStateException("Check failed.");
                            }
                            List surfaces = (List) currentState.deferrableSurfaces.getValue();
                            setupBlock:
                            {
                                try {
                                    // If any surface is already closed, an error report is
                                    // launched and setup becomes an already completed FALSE;
                                    // setupJob stays null on this path, so the once-only check
                                    // above does not block a later attempt.
                                    SurfaceUsage.incrementAll(surfaces);
                                } catch (ClosedSurfaceException e) {
                                    if (CameraLog.isLoggable(Log.WARN, "CXCP")) {
                                        Log.w("CXCP", "Failed to increment DeferrableSurfaces: Surfaces closed");
                                    }
                                    BuildersKt.launch(surfaceManager.dispatchers.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                            new ErrorReportTask(currentState, e, null, (byte) 20));
                                    setup = Objects2.completedOf(Boolean.FALSE);
                                    break setupBlock;
                                }
                                // Setup runs asynchronously in the manager's scope; the release
                                // handler is attached only on this path, where the increment
                                // succeeded, and runs when the job completes by any means,
                                // including failure or cancellation.
                                Deferred job = BuildersKt.async(surfaceManager.dispatchers.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new SessionSetupTask(currentState, surfaceManager, surfaces, streams, graph, null, (byte) 5));
                                setup = job;
                                setup.invokeOnCompletion(new SurfaceReleaseHandler(surfaces, (byte) 1));
                                // Recording the job makes any second setup call fail the once-only
                                // check.
                                surfaceManager.setupJob = job;
                            }
                        }
                        // Attached outside the lock to either result; for the already completed
                        // FALSE deferred the handler runs at once.
                        setup.invokeOnCompletion(CompletionCallbacks.ON_SETUP_COMPLETE);
                    } else if (CameraLog.isLoggable(Log.ERROR, "CXCP")) {
                        Log.e("CXCP", "Unable to create capture session due to conflicting configurations");
                    }
                }
                return Unit.INSTANCE;
            default:
                // Releases the holder's releasable, cast to Releasable.
                ResultKt.throwOnFailure(obj);
                ((Releasable) ((ResourceHolder) payload).releasable).release();
                return Unit.INSTANCE;
        }
    }
}
