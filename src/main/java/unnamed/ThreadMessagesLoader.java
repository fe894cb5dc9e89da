/*
 * Loads messages from a ContactsSource for one stored id, chosen by kind. Kind 0 gathers a
 * thread's messages from getMessages and from MessageQueries records converted with recipient
 * info, then merges the two lists. Any other kind returns getMessages results of type "1" dated
 * before the stored value, newest first. create and invoke copy the source, id and kind into a
 * fresh instance and run invokeSuspend at once.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.ContentResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ThreadMessagesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final ContactsSource store;
    /**
     * In kind 0 this is the thread id bound to "thread_id = ?". In the other kind the same value
     * is the upper date bound.
     */
    public final long threadId;

    public ThreadMessagesLoader(ContactsSource contactsSource, long threadId, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.store = contactsSource;
        this.threadId = threadId;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                long j = this.threadId;
                return new ThreadMessagesLoader(this.store, j, continuation, (byte) 0);
            default:
                long loadThreadId = this.threadId;
                return new ThreadMessagesLoader(this.store, loadThreadId, continuation, (byte) 1);
        }
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((ThreadMessagesLoader) create(coroutineScope, continuation)).invokeSuspend(unit);
            default:
                return ((ThreadMessagesLoader) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    public final Object invokeSuspend(Object result) {
        long j = this.threadId;
        ContactsSource contactsSource = this.store;
        byte b = this.kind;
        switch (b) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Both queries bind the id as a string selection argument with date ASC order.
                List messages = contactsSource.getMessages("thread_id = ?", new String[]{String.valueOf(j)}, "date ASC");
                ContentResolver contentResolver = contactsSource.contentResolver;
                // The second query reads the same thread through MessageQueries, giving
                // MessageRecord items that still need recipient info.
                List records = MessageQueries.query(contentResolver, "thread_id = ?", new String[]{String.valueOf(j)}, "date ASC");
                List emptyList = EmptyList.INSTANCE;
                // With no records, no recipient lookup is made and emptyList stays EmptyList.INSTANCE.
                if (!records.isEmpty()) {
                    // Every record id is collected so that all recipients are loaded in one
                    // loadRecipients call.
                    List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
                    Iterator it = records.iterator();
                    while (it.hasNext()) {
                        arrayList.add(Long.valueOf(((MessageRecord) it.next()).id));
                    }
                    Map recipients = MessageQueries.loadRecipients(contentResolver, arrayList);
                    List arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
                    Iterator it2 = records.iterator();
                    while (it2.hasNext()) {
                        MessageRecord shortRecord = (MessageRecord) it2.next();
                        RecipientInfo recipientInfo = (RecipientInfo) recipients.get(shortRecord.id);
                        if (recipientInfo == null) {
                            // A record with no entry in the map gets a RecipientInfo of an empty
                            // string and null, so toMessage still runs for it.
                            recipientInfo = new RecipientInfo("", null);
                        }
                        arrayList2.add(shortRecord.toMessage(contentResolver, recipientInfo));
                    }
                    emptyList = arrayList2;
                }
                // Without converted records, messages keeps the first query's date ASC order;
                // otherwise the two lists are joined with plus and sorted with SortComparator 16.
                if (!emptyList.isEmpty()) {
                    messages = CollectionsKt.sortedWith(CollectionsKt.plus(messages, emptyList), new SortComparator((byte) 16));
                }
                return messages;
            default:
                ResultKt.throwOnFailure(result);
                // The other kind selects messages of type "1" whose date is below the stored
                // value, ordered date DESC.
                return contactsSource.getMessages("type = ? AND date < ?", new String[]{"1", String.valueOf(j)}, "date DESC");
        }
    }
}
