package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The actions of a conversation-list row (ConnectionStatusLambda kind 1): kind 0 opens the
 * conversation, 1 moves it to the spam folder (or out of it), 2 asks the launcher to pin a shortcut
 * to it (under the id the conversation's delete removes).
 */
public final class ContactAction implements Function0 {
    public final MessagesViewModel viewModel;
    public final Contact contact;
    public final byte kind;

    public ContactAction(MessagesViewModel viewModel, Contact contact, byte kind) {
        this.viewModel = viewModel;
        this.contact = contact;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                viewModel.selectThread(contact.threadId, contact.id);
                break;
            case 1: {
                PreferenceStore store = viewModel.prefsStoreB;
                List<String> spam = new ArrayList<>(store.getStrings("spam"));
                // In the spam folder the same entry takes it out again.
                if (!spam.remove(contact.id)) {
                    spam.add(contact.id);
                }
                store.putStrings("spam", spam);
                viewModel.clearFilters();
                break;
            }
            default: {
                Context context = viewModel.context;
                ShortcutManager manager = context.getSystemService(ShortcutManager.class);
                if (manager != null && manager.isRequestPinShortcutSupported()) {
                    ShortcutInfo shortcut = new ShortcutInfo.Builder(context, ChatUtils.shortcutId(contact.threadId, contact.id))
                            .setShortLabel(contact.title())
                            .setIntent(Notifier.conversationIntent(context, contact.id))
                            .build();
                    manager.requestPinShortcut(shortcut, null);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
