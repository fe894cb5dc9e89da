/*
 * Runs twelve kinds of short background job from one coroutine body class, choosing the job by
 * caseId. A caller sets caseId and two arguments through a constructor. The coroutine machinery
 * then calls invoke, which uses create to build a fresh copy carrying the receiver, then runs that
 * copy's invokeSuspend with Unit. The jobs are: gate a chat update on a peer change, decode a
 * bitmap, save an image to the shared Pictures collection, prune link states and launch restores,
 * start two flow collectors, import SMS records without duplicates, look up a thread id, read
 * bytes from a URI, compute a safety-number fingerprint, launch per-peer syncs, launch per-number
 * publishes, and read exported text. Most branches catch their own errors and return null or false
 * instead of throwing; the fingerprint branch rethrows.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.io.ByteStreamsKt;

import kotlin.io.CloseableKt;

import kotlinx.coroutines.BuildersKt;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Telephony;

import com.alriria.messages.link.LinkService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;

import org.signal.libsignal.protocol.IdentityKey;
import org.signal.libsignal.protocol.fingerprint.Fingerprint;
import org.signal.libsignal.protocol.fingerprint.NumericFingerprintGenerator;

public final class SuspendTask3 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Second job argument; create casts it to the type of the branch selected by caseId.
     */
    public final Object secondArg;

    /**
     * First job argument; create casts it to the type of the branch selected by caseId.
     */
    public final Object firstArg;

    /**
     * Set by create to the receiver passed to invoke: a Pair for case 0 and a CoroutineScope for
     * the others. For case 8 the constructor stores a FetchResult here instead, and create
     * forwards that value rather than the receiver.
     */
    public Object scope;

    /**
     * Chooses the branch in invoke, create and invokeSuspend; 0 to 10 have their own branches, and
     * any other value takes the default branch, whose copies create builds with 11.
     */
    public final byte caseId;

    /**
     * General constructor; scope stays null until create sets it on the copy that actually runs.
     */
    public SuspendTask3(Object firstArg, Object secondArg, Continuation continuation, byte caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Constructor used only for the fingerprint job: it fixes caseId to 8 and keeps the
     * FetchResult in scope so that create can carry it forward.
     */
    public SuspendTask3(FetchResult result, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.caseId = (byte) 8;
        this.scope = result;
        this.firstArg = str;
        this.secondArg = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                return ((SuspendTask3) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                ((SuspendTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                return ((SuspendTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((SuspendTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((SuspendTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((SuspendTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                ((SuspendTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                ((SuspendTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((SuspendTask3) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 0:
                AppUtils.throwIfFailed(obj);
                PeerKey peerId = (PeerKey) ((Pair) this.scope).getFirst();
                ChatUpdate ref = (ChatUpdate) this.firstArg;
                Object value = ref.current;
                // Compares references, not equals. With current null, or already the same PeerKey
                // object, the peer is recorded and true is returned. With current A and a new peer
                // B, the store is closed, its pending value is cleared, current stays A, and false
                // is returned.
                boolean remoteChange = value != null && peerId != value;
                if (remoteChange) {
                    ChatStore store = (ChatStore) this.secondArg;
                    store.close();
                    store.pending.set(null);
                } else {
                    ref.current = peerId;
                }
                return Boolean.valueOf(!remoteChange);
            case 1:
                AppUtils.throwIfFailed(obj);
                Function1 invoke = (Function1) this.firstArg;
                ContentResolver contentResolver = (ContentResolver) this.secondArg;
                Object bitmapResult;
                try {
                    // Dereferencing the resolver makes a null one throw NullPointerException,
                    // which the surrounding catch turns into a null result.
                    contentResolver.getClass();
                    InputStream inputStream = (InputStream) invoke.invoke(contentResolver);
                    if (inputStream == null) {
                        bitmapResult = null;
                    } else {
                        Bitmap decodeStream;
                        try {
                            // If decoding throws, closeFinally closes the stream without hiding
                            // the original throwable, which is then rethrown to the outer catch.
                            decodeStream = BitmapFactory.decodeStream(inputStream);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(inputStream, th);
                            throw th;
                        }
                        inputStream.close();
                        // A stream that decodes to no bitmap gives null, the same result as a
                        // missing stream or a failure.
                        bitmapResult = decodeStream != null ? new BitmapHolder(decodeStream) : null;
                    }
                } catch (Throwable th) {
                    bitmapResult = new Result.Failure(th);
                }
                // Failures become null, so a caller cannot tell an error from a missing image.
                if (bitmapResult instanceof Result.Failure) {
                    return null;
                }
                return bitmapResult;
            case 2:
                AppUtils.throwIfFailed(obj);
                Context context = (Context) this.firstArg;
                String location = (String) this.secondArg;
                Object saveResult;
                try {
                    ContentResolver mediaResolver = context.getContentResolver();
                    // Only locations starting with "content:" are read through the resolver and
                    // have their MIME type queried; anything else is opened as a file path, and a
                    // missing type falls back to image/webp.
                    boolean isContentUri = Texts.startsWith(location, "content:", false);
                    boolean saved = false;
                    String type = isContentUri ? mediaResolver.getType(Uri.parse(location)) : null;
                    if (type == null) {
                        type = "image/webp";
                    }
                    ContentValues contentValues = new ContentValues();
                    // The extension is the part of the MIME type after the last slash, so
                    // "image/png" gives a name such as "Quillet-<millis>.png".
                    contentValues.put("_display_name", "Quillet-" + System.currentTimeMillis() + "." + StringSplitter.substringAfterLast(type, '/'));
                    contentValues.put("mime_type", type);
                    contentValues.put("relative_path", "Pictures/Quillet");
                    // Marking the row pending keeps it hidden from other apps while its bytes are
                    // written; the later update clears the flag to publish it.
                    contentValues.put("is_pending", new Integer(1));
                    Uri insert = mediaResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    if (insert != null) {
                        OutputStream openOutputStream = mediaResolver.openOutputStream(insert);
                        if (openOutputStream != null) {
                            try {
                                InputStream openInputStream = isContentUri ? mediaResolver.openInputStream(Uri.parse(location)) : new FileInputStream(new File(location));
                                if (openInputStream != null) {
                                    try {
                                        // Copies in 8192-byte chunks; a null input stream skips
                                        // the copy, but the row is still published.
                                        ByteStreamsKt.copyTo(openInputStream, openOutputStream, 8192);
                                    } catch (Throwable th) {
                                        CloseableKt.closeFinally(openInputStream, th);
                                        throw th;
                                    }
                                    openInputStream.close();
                                }
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(openOutputStream, th);
                                // On a copy failure, the half-written row is deleted before the
                                // throwable reaches the outer catch, so no pending entry is left
                                // behind.
                                mediaResolver.delete(insert, null, null);
                                throw th;
                            }
                            openOutputStream.close();
                        }
                        ContentValues publishValues = new ContentValues();
                        publishValues.put("is_pending", new Integer(0));
                        mediaResolver.update(insert, publishValues, null, null);
                        // saved becomes true whenever insert returned a URI, even when either
                        // stream came back null.
                        saved = true;
                    }
                    saveResult = saved;
                } catch (Throwable failure) {
                    saveResult = new Result.Failure(failure);
                }
                Boolean falseResult = Boolean.FALSE;
                // Any throwable in this job is reported as FALSE rather than thrown.
                if (saveResult instanceof Result.Failure) {
                    return falseResult;
                }
                return saveResult;
            case 3:
                CoroutineScope coroutineScope3 = (CoroutineScope) this.scope;
                AppUtils.throwIfFailed(obj);
                ContactLinkManager manager = (ContactLinkManager) this.firstArg;
                List allowed = manager.settings.getAllowedNumbers();
                // Dereferences the list so a null list throws NullPointerException before the
                // shared state is touched.
                allowed.getClass();
                MutableStateFlow linkStatesFlow = Preferences.linkStates;
                Object oldStates;
                Map map;
                // Builds a LinkedHashMap that keeps only entries whose key is an allowed number,
                // in the old order. If another writer changed the flow between getValue and
                // compareAndSet, the loop rebuilds from the new value. For example, {a, b, c} with
                // allowed [a, c] becomes {a, c}.
                do {
                    oldStates = linkStatesFlow.getValue();
                    Map oldStatesMap = (Map) oldStates;
                    map = new LinkedHashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) oldStatesMap.entrySet()) {
                        if (allowed.contains((String) entry.getKey())) {
                            map.put(entry.getKey(), entry.getValue());
                        }
                    }
                } while (!linkStatesFlow.compareAndSet(oldStates, map));
                LinkService linkService = (LinkService) this.secondArg;
                // Launches one restore coroutine per allowed number in the receiver scope and
                // returns without waiting; a number listed twice is launched twice.
                Iterator it = allowed.iterator();
                while (it.hasNext()) {
                    BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RestoreBackupCoroutine(manager, (String) it.next(), linkService, null, (byte) 0));
                }
                return Unit.INSTANCE;
            case 4:
                AppUtils.throwIfFailed(obj);
                CoroutineScope coroutineScope4 = (CoroutineScope) this.scope;
                SourceFlow mergeFlow = (SourceFlow) this.firstArg;
                Collector collector = (Collector) this.secondArg;
                // UNDISPATCHED runs each collector in the current thread up to its first
                // suspension before launch returns; the first job is started before the second,
                // and only the second Job is returned.
                BuildersKt.launch(coroutineScope4, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new FlowCollectCoroutine(mergeFlow, collector, null, (byte) 1));
                return BuildersKt.launch(coroutineScope4, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new FlowCollectCoroutine(mergeFlow, collector, null, (byte) 2));
            case 5:
                AppUtils.throwIfFailed(obj);
                HashSet hashSet = new HashSet();
                ContactsSource contactsSource = (ContactsSource) this.firstArg;
                // Loads every existing SMS row so that incoming records can be checked against an
                // address|date|body key.
                Cursor query = contactsSource.contentResolver.query(Telephony.Sms.CONTENT_URI, new String[]{"address", "date", "body"}, null, null, null);
                if (query != null) {
                    try {
                        while (query.moveToNext()) {
                            // The key joins the three columns with "|", so address "+100", date 42
                            // and body "hi" give "+100|42|hi".
                            hashSet.add(query.getString(0) + "|" + query.getLong(1) + "|" + query.getString(2));
                        }
                    } catch (Throwable th4) {
                        CloseableKt.closeFinally(query, th4);
                        throw th4;
                    }
                }
                // The cursor is closed here on success; on an exception it has already been closed
                // by closeFinally.
                if (query != null) {
                    query.close();
                }
                ArrayList arrayList = (ArrayList) this.secondArg;
                int i = 0;
                for (Object obj3 : arrayList) {
                    SmsRecord smsRecord = (SmsRecord) obj3;
                    String str2 = smsRecord.address + "|" + smsRecord.date + "|" + smsRecord.body;
                    // Records whose key is already present are skipped. After a successful insert
                    // the key is added, so two identical records in the list give one insert and a
                    // count of 1.
                    if (!hashSet.contains(str2)) {
                        ContentValues smsValues = new ContentValues();
                        smsValues.put("address", smsRecord.address);
                        smsValues.put("body", smsRecord.body);
                        smsValues.put("date", new Long(smsRecord.date));
                        smsValues.put("date_sent", new Long(smsRecord.dateSent));
                        smsValues.put("type", new Integer(smsRecord.type));
                        smsValues.put("read", new Integer(smsRecord.read ? 1 : 0));
                        // seen is written as 1 whatever the record holds; read comes from the
                        // record as 1 or 0.
                        smsValues.put("seen", new Integer(1));
                        Object inserted;
                        try {
                            inserted = contactsSource.contentResolver.insert(Telephony.Sms.CONTENT_URI, smsValues);
                        } catch (Throwable th5) {
                            inserted = new Result.Failure(th5);
                        }
                        // A throwing insert and an insert that returns no URI are both treated as
                        // not inserted, and neither is counted in the returned total.
                        if (inserted instanceof Result.Failure) {
                            inserted = null;
                        }
                        if (inserted != null) {
                            i++;
                            hashSet.add(str2);
                        }
                    }
                }
                return new Integer(i);
            case 6:
                AppUtils.throwIfFailed(obj);
                ContactsSource source = (ContactsSource) this.firstArg;
                String recipientAddress = (String) this.secondArg;
                Object threadIdResult;
                try {
                    // Looks up the thread id for the address, or creates one; any throwable gives
                    // null.
                    threadIdResult = new Long(Telephony.Threads.getOrCreateThreadId(source.context, recipientAddress));
                } catch (Throwable th6) {
                    threadIdResult = new Result.Failure(th6);
                }
                if (threadIdResult instanceof Result.Failure) {
                    return null;
                }
                return threadIdResult;
            case 7:
                AppUtils.throwIfFailed(obj);
                MessagesViewModel viewModel = (MessagesViewModel) this.firstArg;
                Uri next = (Uri) this.secondArg;
                Object bytesResult;
                try {
                    // Reads the whole stream into one byte array; a null stream or any error gives
                    // null.
                    InputStream uriStream = viewModel.application.getContentResolver().openInputStream(next);
                    if (uriStream == null) {
                        bytesResult = null;
                    } else {
                        try {
                            bytesResult = ByteStreamsKt.readBytes(uriStream);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(uriStream, th);
                            throw th;
                        }
                        uriStream.close();
                    }
                } catch (Throwable th7) {
                    bytesResult = new Result.Failure(th7);
                }
                if (bytesResult instanceof Result.Failure) {
                    return null;
                }
                return bytesResult;
            case 8:
                AppUtils.throwIfFailed(obj);
                try {
                    // Uses version 2 with 5200 passed as the iteration count. The first side is
                    // the Base64-decoded stableId of the FetchResult's local field with the public
                    // key from its remote field. The other side is firstArg decoded from Base64
                    // with secondArg decoded into an IdentityKey.
                    Fingerprint fingerprint = new NumericFingerprintGenerator(5200).createFor(2, Base64Util.toBytes(((FetchResult) this.scope).local.stableId), ((FetchResult) this.scope).remote.getPublicKey(), Base64Util.toBytes((String) this.firstArg), new IdentityKey(Base64Codec.decode(Base64Codec.DEFAULT, (String) this.secondArg)));
                    // requireNonNull makes a null display text or scannable fingerprint throw,
                    // which the catch below rethrows.
                    return new FingerprintResult(Objects.requireNonNull(fingerprint.getDisplayableFingerprint().getDisplayText()), Objects.requireNonNull(fingerprint.getScannableFingerprint()));
                } catch (Throwable th9) {
                    // Unlike the other branches, errors here propagate: sneakyThrow throws the
                    // original throwable unchanged, so this throw statement is never reached.
                    throw sneakyThrow(th9);
                }
            case 9:
                CoroutineScope coroutineScope8 = (CoroutineScope) this.scope;
                AppUtils.throwIfFailed(obj);
                ArrayList arrayList2 = (ArrayList) this.firstArg;
                ContactLinkManager syncManager = (ContactLinkManager) this.secondArg;
                // Launches one sync coroutine per LinkPeer in the list and returns Unit without
                // waiting for any of them.
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    BuildersKt.launch(coroutineScope8, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LinkRecordSync(syncManager, (LinkPeer) it2.next(), null, (byte) 1));
                }
                return Unit.INSTANCE;
            case 10:
                CoroutineScope coroutineScope9 = (CoroutineScope) this.scope;
                AppUtils.throwIfFailed(obj);
                ContactLinkManager publishManager = (ContactLinkManager) this.firstArg;
                // Launches one publish coroutine per allowed number, each given the same
                // NostrEvent, without waiting for completion.
                Iterator numberIterator = publishManager.settings.getAllowedNumbers().iterator();
                while (numberIterator.hasNext()) {
                    BuildersKt.launch(coroutineScope9, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendAction(publishManager, (String) numberIterator.next(), (NostrEvent) this.secondArg, null, (byte) 18));
                }
                return Unit.INSTANCE;
            default:
                AppUtils.throwIfFailed(obj);
                ContactsSource contactsSource2 = (ContactsSource) this.firstArg;
                ExportItem backup = (ExportItem) this.secondArg;
                Object textResult;
                try {
                    // Reads the export item's "portable" content URI and decodes the bytes as
                    // UTF-8.
                    InputStream portableStream = contactsSource2.contentResolver.openInputStream(ContactsSource.buildContentUri(backup, "portable"));
                    if (portableStream == null) {
                        textResult = null;
                    } else {
                        try {
                            textResult = new String(ByteStreamsKt.readBytes(portableStream), Charsets.UTF_8);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(portableStream, th);
                            throw th;
                        }
                        portableStream.close();
                    }
                } catch (Throwable th8) {
                    textResult = new Result.Failure(th8);
                }
                if (textResult instanceof Result.Failure) {
                    return null;
                }
                // Null covers a missing stream, a failure and blank text; for example, text of
                // only spaces and newlines gives null.
                return textResult != null && !StringSplitter.isBlank((String) textResult) ? textResult : null;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseId) {
            case 0:
                SuspendTask3 hidden = new SuspendTask3((ChatUpdate) this.firstArg, (ChatStore) this.secondArg, continuation, (byte) 0);
                hidden.scope = obj;
                return hidden;
            case 1:
                SuspendTask3 hidden2 = new SuspendTask3((Function1) this.firstArg, (ContentResolver) this.secondArg, continuation, (byte) 1);
                hidden2.scope = obj;
                return hidden2;
            case 2:
                SuspendTask3 hidden3 = new SuspendTask3((Context) this.firstArg, (String) this.secondArg, continuation, (byte) 2);
                hidden3.scope = obj;
                return hidden3;
            case 3:
                SuspendTask3 hidden4 = new SuspendTask3((ContactLinkManager) this.firstArg, (LinkService) this.secondArg, continuation, (byte) 3);
                hidden4.scope = obj;
                return hidden4;
            case 4:
                SuspendTask3 hidden5 = new SuspendTask3((SourceFlow) this.firstArg, (Collector) this.secondArg, continuation, (byte) 4);
                hidden5.scope = obj;
                return hidden5;
            case 5:
                SuspendTask3 hidden6 = new SuspendTask3((ContactsSource) this.firstArg, (ArrayList) this.secondArg, continuation, (byte) 5);
                hidden6.scope = obj;
                return hidden6;
            case 6:
                SuspendTask3 hidden7 = new SuspendTask3((ContactsSource) this.firstArg, (String) this.secondArg, continuation, (byte) 6);
                hidden7.scope = obj;
                return hidden7;
            case 7:
                SuspendTask3 hidden8 = new SuspendTask3((MessagesViewModel) this.firstArg, (Uri) this.secondArg, continuation, (byte) 7);
                hidden8.scope = obj;
                return hidden8;
            case 8:
                return new SuspendTask3((FetchResult) this.scope, (String) this.firstArg, (String) this.secondArg, continuation);
            case 9:
                SuspendTask3 hidden9 = new SuspendTask3((ArrayList) this.firstArg, (ContactLinkManager) this.secondArg, continuation, (byte) 9);
                hidden9.scope = obj;
                return hidden9;
            case 10:
                SuspendTask3 hidden10 = new SuspendTask3((ContactLinkManager) this.firstArg, (NostrEvent) this.secondArg, continuation, (byte) 10);
                hidden10.scope = obj;
                return hidden10;
            default:
                SuspendTask3 hidden11 = new SuspendTask3((ContactsSource) this.firstArg, (ExportItem) this.secondArg, continuation, (byte) 11);
                hidden11.scope = obj;
                return hidden11;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
