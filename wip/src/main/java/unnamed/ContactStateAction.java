package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Toggles a conversation-list row in a list the state shows: kind 0 pinned (state.pinnedIds, in
 * pinning order), 1 archived (state.labelIds).
 */
public final class ContactStateAction implements Function0 {
    public final MessagesViewModel viewModel;
    public final Contact contact;
    public final ConversationState state;
    public final byte kind;

    public ContactStateAction(MessagesViewModel viewModel, Contact contact, ConversationState state, byte kind) {
        this.viewModel = viewModel;
        this.contact = contact;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String key = kind == 0 ? "pinned" : "archived";
        List<String> ids = new ArrayList<>(kind == 0 ? state.pinnedIds : state.labelIds);
        if (!ids.remove(contact.id)) {
            ids.add(contact.id);
        }
        viewModel.prefsStoreB.putStrings(key, ids);
        viewModel.clearFilters();
        return Unit.INSTANCE;
    }
}
