/*
 * Serves two roles, switched by the restart field that each constructor fixes. The screen-state
 * constructor leads to building callbacks from the view model, the conversation and the dialog
 * states, then calling ConversationTopBar with them. The argument constructor replays an earlier
 * ConversationTopBar call unchanged. Fields that the chosen constructor does not set stay null,
 * false or 0, and they are not read on that path.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The conversation's top bar. Built from the screen's state it is the scaffold's top bar content:
 * back leaves the screen, the menu opens the contact, the delete and timer dialogs, or moves the
 * number to spam. Built from ConversationTopBar's arguments it is that composable's restart block.
 */
public final class TopBarLambdas implements Function2 {
    public MessagesViewModel viewModel;
    public Conversation conversation;
    public SecureSession session;
    public boolean hasPendingInvite;
    public String title;
    public MutableState confirmDialogOpen;
    public MutableState timerDialogOpen;
    public String address;
    public final ContactDirectory contacts;
    public final boolean secure;
    public boolean verified;
    public final boolean typing;
    public final int timerSeconds;
    public Function0 onBack;
    public Function0 onOpenContact;
    public Function0 onDelete;
    public Function0 onSetTimer;
    public Function0 onBlock;
    public int changed;
    /**
     * True only for the argument constructor; it decides which branch of invoke runs.
     */
    public final boolean restart;

    public TopBarLambdas(MessagesViewModel viewModel, Conversation conversation, ContactDirectory contacts,
            SecureSession session, boolean typing, boolean secure, int timerSeconds, boolean hasPendingInvite,
            String title, MutableState confirmDialogOpen, MutableState timerDialogOpen) {
        this.viewModel = viewModel;
        this.conversation = conversation;
        this.contacts = contacts;
        this.session = session;
        this.typing = typing;
        this.secure = secure;
        this.timerSeconds = timerSeconds;
        this.hasPendingInvite = hasPendingInvite;
        this.title = title;
        this.confirmDialogOpen = confirmDialogOpen;
        this.timerDialogOpen = timerDialogOpen;
        this.restart = false;
    }

    public TopBarLambdas(String address, ContactDirectory contacts, boolean secure, boolean verified, boolean typing,
            int timerSeconds, Function0 onBack, Function0 onOpenContact, Function0 onDelete, Function0 onSetTimer,
            Function0 onBlock, int changed) {
        this.address = address;
        this.contacts = contacts;
        this.secure = secure;
        this.verified = verified;
        this.typing = typing;
        this.timerSeconds = timerSeconds;
        this.onBack = onBack;
        this.onOpenContact = onOpenContact;
        this.onDelete = onDelete;
        this.onSetTimer = onSetTimer;
        this.onBlock = onBlock;
        this.changed = changed;
        this.restart = true;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // On the restart path there is no skip check: the stored arguments and changed flags, with
        // bit 0 set, go straight back into ConversationTopBar.
        if (this.restart) {
            MessageComposablesKt.ConversationTopBar(this.address, this.contacts, this.secure, this.verified, this.typing,
                    this.timerSeconds, this.onBack, this.onOpenContact, this.onDelete, this.onSetTimer, this.onBlock,
                    composer, ChangedFlags.update(this.changed | 1));
            return Unit.INSTANCE;
        }
        int changed = ((Number) obj2).intValue();
        // On the screen path, the group is skipped when the composer reports nothing to redo.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MessagesViewModel viewModel = this.viewModel;
        String address = this.conversation.address;
        // The thread id is captured now for the Contact that the block action builds.
        long threadId = this.conversation.id;
        MutableState confirmDialogOpen = this.confirmDialogOpen;
        MutableState timerDialogOpen = this.timerDialogOpen;
        // The verified badge is recomputed on each composition from the session; no session means
        // not verified.
        boolean verified = this.session != null && this.session.peer.verified;
        MessageComposablesKt.ConversationTopBar(address, this.contacts, this.secure, verified, this.typing,
                this.timerSeconds, () -> {
                    viewModel.removeLastEntry();
                    return Unit.INSTANCE;
                }, () -> {
                    // Opens the show-or-create-contact screen for a tel: Uri of the address.
                    // NEW_TASK lets the start work from the view model's context, which need not
                    // be an activity.
                    viewModel.context.startActivity(new Intent(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT,
                            Uri.fromParts("tel", address, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return Unit.INSTANCE;
                }, () -> {
                    // Delete and timer only open their dialogs by setting these states to true;
                    // nothing is deleted or changed here.
                    confirmDialogOpen.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }, () -> {
                    timerDialogOpen.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }, () -> {
                    // Block runs ContactAction kind 1 on a Contact built from the address and
                    // thread id, with empty text, time 0 and not outgoing. It then removes the
                    // screen from the back stack.
                    new ContactAction(viewModel, new Contact(address, threadId, "", 0L, false), (byte) 1).invoke();
                    viewModel.removeLastEntry();
                    return Unit.INSTANCE;
                }, composer, 0);
        return Unit.INSTANCE;
    }
}
