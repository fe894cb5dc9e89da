/*
 * Builds the conversation's lazy list each time the scaffold calls it with its inner padding.
 * invoke gathers the scheduled messages for this number, then adds one keyed item per message
 * through ItemContent, one per scheduled message through scheduledBubble, and the template row
 * through templates. The bubbles' callbacks write to the shared draft, replyTarget and
 * fullScreenPhoto states and delete rows from the store each message came from. Sends start in the
 * view model's scope, which belongs to the view model rather than to this composition. Photo
 * saving runs on the IO dispatcher in the screen's coroutine scope and reports back with a toast
 * on the main thread.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.text.format.DateUtils;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.alriria.messages.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;

/**
 * The conversation scaffold's content: the messages in date order, a day header before the first
 * of each day, each as a MessageBubble joined to its neighbours of the same group, then the
 * messages scheduled to the conversation's number, then the quick reply templates while the draft
 * is empty.
 */
public final class MessageListContent implements Function3 {
    public final CoroutineScope coroutineScope;
    public final MessagesViewModel viewModel;
    /**
     * Holds the composer's text as a String; a template tap replaces it, and Edit on a scheduled
     * message fills it.
     */
    public final MutableState draft;
    /**
     * Set to a photo's uri when its bubble asks to open it full screen.
     */
    public final MutableState fullScreenPhoto;
    /**
     * Set to the message whose Reply was chosen.
     */
    public final MutableState replyTarget;
    public final Context context;
    /**
     * Shown as the author of a quoted message that is not outgoing.
     */
    public final String title;
    /**
     * Toast texts shown when savePhoto succeeds or fails.
     */
    public final String photoSaved;
    public final String saveFailed;
    /**
     * Read by position, so an item index from the lazy list maps straight to its message and its
     * neighbours.
     */
    public final List messages;
    public final List templates;
    /**
     * Looked up by a message's replyTo to find the quoted message; a missing entry shows the
     * bubble with no quote.
     */
    public final Map messagesById;
    /**
     * Reactions are offered only when this is true and the message has an external id.
     */
    public final boolean secure;
    /**
     * Its address decides which scheduled messages belong to this list.
     */
    public final Conversation conversation;

    public MessageListContent(CoroutineScope coroutineScope, MessagesViewModel viewModel, MutableState draft,
            MutableState fullScreenPhoto, MutableState replyTarget, Context context, String title, String photoSaved,
            String saveFailed, List messages, List templates, Map messagesById, boolean secure,
            Conversation conversation) {
        this.coroutineScope = coroutineScope;
        this.viewModel = viewModel;
        this.draft = draft;
        this.fullScreenPhoto = fullScreenPhoto;
        this.replyTarget = replyTarget;
        this.context = context;
        this.title = title;
        this.photoSaved = photoSaved;
        this.saveFailed = saveFailed;
        this.messages = messages;
        this.templates = templates;
        this.messagesById = messagesById;
        this.secure = secure;
        this.conversation = conversation;
    }

    /**
     * The scaffold passes its inner padding as the first argument, and the third is unused here.
     * Everything below runs again on each call, so the scheduled list reflects the clock's store
     * at that moment.
     */
    @Override
    public final Object invoke(Object padding, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        List messages = this.messages;
        // Handed to each ItemContent as the author name for quoted outgoing messages.
        String you = UiResources.stringResource(R.string.you, composer);
        List<ScheduledMessage> scheduled = new ArrayList<>();
        for (ScheduledMessage item : this.viewModel.clock.listMessages()) {
            // PhoneNumberUtils.compare matches numbers loosely rather than as plain strings, so
            // differences in how the stored and thread addresses are written do not keep a
            // scheduled message out.
            if (PhoneNumberUtils.compare(item.address, this.conversation.address)) {
                scheduled.add(item);
            }
        }
        // Lazy list keys must be unique. Messages use their ids, scheduled entries use their ids
        // prefixed with scheduled-, and the template row uses the fixed key templates. The prefix
        // keeps a scheduled id from clashing with an equal message id, e.g. 42 and scheduled-42.
        Function1 content = builder -> {
            ((ListBuilder) builder).items(messages.size(), i -> ((ChatMessage) messages.get((Integer) i)).id, null,
                    new ItemContent(this, you));
            ((ListBuilder) builder).items(scheduled.size(), i -> "scheduled-" + scheduled.get((Integer) i).id, null,
                    (kotlin.jvm.functions.Function4) (scope, i, c, f) -> {
                        scheduledBubble(scheduled.get((Integer) i), (Composer) c);
                        return Unit.INSTANCE;
                    });
            // The template row appears only while the draft is empty and there is at least one
            // template. Typing hides it, and clearing the draft brings it back.
            if (((String) this.draft.getValue()).isEmpty() && !this.templates.isEmpty()) {
                ((ListBuilder) builder).item("templates", null, (Function3) (scope, c, f) -> {
                    templates((Composer) c);
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        };
        // Applies the scaffold's inner padding to a list that fills the available size.
        ListLayouts.lazyList(0, 0, null, null, null, null, content, composer, null,
                Paddings.padding(Sizes.FILL_SIZE, (Paddings) padding), null, false, true);
        return Unit.INSTANCE;
    }

    /**
     * One text button per template, in template order, laid out in a single row that starts at the
     * leading edge and is centred vertically between startNode and endNode.
     */
    private void templates(Composer composer) {
        MutableState draft = this.draft;
        MaterialComponents.startNode(composer, Rows.measurePolicy(Layouts.START, LayoutConstants.CENTER_VERTICALLY, composer, 0),
                Paddings.paddingSymmetric(Sizes.FILL_WIDTH, 8f, 4f));
        for (Object template : this.templates) {
            String text = (String) template;
            // Each button sets the draft to its text. The row only shows while the draft is empty,
            // so this fills the composer, and the row is gone on the next build because the draft
            // is no longer empty.
            Buttons.textButton(() -> {
                draft.setValue(text);
                return Unit.INSTANCE;
            }, null, false, null, null, null, (Function2) (c, f) -> {
                Texts.text(text, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, (Composer) c, 0, 0, 262142);
                return Unit.INSTANCE;
            }, composer, 0, 124);
        }
        // Closes the row opened by startNode above; the two calls must stay paired.
        MaterialComponents.endNode(composer);
    }

    /**
     * A scheduled message: Send now sends it at once (SuspendTask2 13), Edit puts its text back in
     * the draft and Cancel drops it; both take it off the schedule and its alarm.
     */
    private void scheduledBubble(ScheduledMessage item, Composer composer) {
        MessagesViewModel viewModel = this.viewModel;
        MutableState draft = this.draft;
        // Shared by Cancel and Edit: removes the entry by id from the clock store, then calls
        // updateTimestamp on the view model.
        Function0 cancel = () -> {
            viewModel.clock.deleteMessage(item.id);
            viewModel.updateTimestamp();
            return Unit.INSTANCE;
        };
        // The three callbacks after the item are, in order, Send now, Edit and Cancel.
        MessageComposablesKt.ScheduledBubble(item, () -> {
            // Sending runs on the IO dispatcher in the view model's scope rather than in this
            // screen's coroutine scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new SuspendTask2(viewModel, item, null, (byte) 13));
            return Unit.INSTANCE;
        }, () -> {
            // The text goes into the draft before cancel runs, so the body is kept even though the
            // entry is deleted.
            draft.setValue(item.body);
            return cancel.invoke();
        }, cancel, composer, 0);
    }

    /** Saves the photo at uri to the gallery (Pictures/Quillet, SuspendTask3 2); says whether that worked. */
    private void savePhoto(String uri) {
        Context context = this.context;
        String photoSaved = this.photoSaved;
        String saveFailed = this.saveFailed;
        // Started in the screen's scope, so the save is cancelled if that scope ends first. A
        // cancelled job reaches the completion handler with a non-null error and so reports
        // failure.
        Deferred saving = BuildersKt.async(this.coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new SuspendTask3(context, uri, null, (byte) 2));
        // The completion handler may run on the thread that finished the job, so the toast is
        // posted to the main executor.
        saving.invokeOnCompletion(error -> {
            // getCompleted is read only when error is null, because && stops first; it would throw
            // for a failed or cancelled job. A result of false or null counts as a failure.
            boolean saved = error == null && Boolean.TRUE.equals(saving.getCompleted());
            context.getMainExecutor().execute(() -> Toast.makeText(context, saved ? photoSaved : saveFailed,
                    Toast.LENGTH_SHORT).show());
            return Unit.INSTANCE;
        });
    }

    /** One message row: its day header when it starts a day, then its bubble. */
    static final class ItemContent implements kotlin.jvm.functions.Function4 {
        final MessageListContent list;
        final String you;

        ItemContent(MessageListContent list, String you) {
            this.list = list;
            this.you = you;
        }

        /**
         * index is the row's position in messages, matching the count given to items in invoke.
         */
        @Override
        public Object invoke(Object scope, Object index, Object obj, Object changed) {
            Composer composer = (Composer) obj;
            MessageListContent list = this.list;
            List messages = list.messages;
            int i = (Integer) index;
            ChatMessage message = (ChatMessage) messages.get(i);
            // previous and next are null at the list's ends. Index 0, for example, has no
            // previous, so the first message always gets a day header and is never joined above.
            ChatMessage previous = i > 0 ? (ChatMessage) messages.get(i - 1) : null;
            ChatMessage next = i + 1 < messages.size() ? (ChatMessage) messages.get(i + 1) : null;
            // A day header is shown when the local date differs from the previous message's, e.g.
            // 23:59 followed by 00:01 the next day puts a header before the second.
            if (previous == null || !ComposeCore.areEqual(Formatting.toDateTime(previous.timestamp).toLocalDate(),
                    Formatting.toDateTime(message.timestamp).toLocalDate())) {
                MessageComposablesKt.DateHeader(message.timestamp, composer, 0);
            }
            // A message with no replyTo, or whose quoted message is not in messagesById, gets no
            // quote and no quoted author.
            ChatMessage quoted = message.replyTo != null ? (ChatMessage) list.messagesById.get(message.replyTo) : null;
            // Outgoing quotes are labelled with the you string, others with the conversation
            // title.
            String quotedAuthor = quoted == null ? null : quoted.isOutgoing() ? this.you : list.title;
            boolean joinedBelow = next != null && MessageComposablesKt.isSameGroup(message, next);
            Context context = list.context;
            MessagesViewModel viewModel = list.viewModel;
            MutableState replyTarget = list.replyTarget;
            MutableState fullScreenPhoto = list.fullScreenPhoto;
            // The four flags are, in order: joined above, joined below, show status, and can
            // react. Status shows only on a message not joined to the one below, i.e. the last of
            // its group.
            MessageComposablesKt.MessageBubble(message, quoted, quotedAuthor,
                    previous != null && MessageComposablesKt.isSameGroup(previous, message), joinedBelow, !joinedBelow,
                    list.secure && message.externalId != null,
                    (Function0) () -> {
                        // A tap on a failed message sends it again, in place of the failed row.
                        if (message.status == MessageStatus.Failed) {
                            // The row is deleted by id through the settings object first, then
                            // SuspendTask2 kind 12 is launched on IO in the view model's scope.
                            // Taps on messages with any other status do nothing.
                            viewModel.getSettings().delete(message.id);
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(),
                                    CoroutineStart.DEFAULT, new SuspendTask2(message, viewModel, null, (byte) 12));
                        }
                        return Unit.INSTANCE;
                    }, (Function0) () -> {
                        replyTarget.setValue(message);
                        return Unit.INSTANCE;
                    }, (Function0) () -> {
                        // Copies only the message text, with no clip label.
                        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, message.text));
                        return Unit.INSTANCE;
                    }, (Function0) () -> {
                        // Each message leaves its own store: the link store (by its number's E.164 form), mms or sms.
                        if (message.encrypted) {
                            // formatPhoneNumber gives null for an address it cannot format, and
                            // the raw address is then used as the key; within that key the row is
                            // picked by externalId.
                            String key = SmsSender.formatPhoneNumber(context, message.address);
                            new LinkStore(context).delete(key != null ? key : message.address, message.externalId);
                        } else if (message.mms) {
                            // MMS rows are deleted by id from the system's MMS table. Rows that
                            // are neither encrypted nor MMS go through the settings object's
                            // delete.
                            context.getContentResolver().delete(ContentUris.withAppendedId(Telephony.Mms.CONTENT_URI, message.id), null, null);
                        } else {
                            viewModel.getSettings().delete(message.id);
                        }
                        return Unit.INSTANCE;
                    }, (Function1) uri -> {
                        fullScreenPhoto.setValue(uri);
                        return Unit.INSTANCE;
                    }, (Function1) uri -> {
                        list.savePhoto((String) uri);
                        return Unit.INSTANCE;
                    }, (Function0) () -> {
                        // Shows the date, time and year, formatted for the device's locale, in a
                        // long toast.
                        Toast.makeText(context, DateUtils.formatDateTime(context, message.timestamp,
                                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR),
                                Toast.LENGTH_LONG).show();
                        return Unit.INSTANCE;
                    }, (Function1) emoji -> {
                        // The reaction names the message by its externalId and is sent over the
                        // link to message.address.
                        ConversationActions.sendLink(viewModel, message.address, new Reaction(message.externalId, (String) emoji));
                        return Unit.INSTANCE;
                    }, composer, 0);
            return Unit.INSTANCE;
        }
    }
}
