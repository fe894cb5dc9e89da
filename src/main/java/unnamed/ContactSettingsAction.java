package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 2 asks to delete a conversation-list row: the row goes into the state the delete
 * confirmation reads (the dialog shows while it holds a row).
 */
public final class ContactSettingsAction implements Function0 {
    public final Contact contact;
    public final MutableState pending;
    public final byte kind;

    public ContactSettingsAction(Contact contact, MutableState pending, byte kind) {
        this.contact = contact;
        this.pending = pending;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        pending.setValue(contact);
        return Unit.INSTANCE;
    }
}
