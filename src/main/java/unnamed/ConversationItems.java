/*
 * Draws the two kinds of row in the conversation list as cards. Each function opens a replace
 * group with its own fixed key and closes it before returning, so a call leaves the composer's
 * group nesting as it found it. A conversation row keeps its menu's open flag in a remembered
 * state. A long press sets the flag, and dismissing the menu or choosing an entry clears it.
 */
package unnamed;

import android.content.Context;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The rows of the conversation list: a conversation, and a message the search found. */
public final class ConversationItems {
    private ConversationItems() {
    }

    /** A search hit: the conversation's title over the message text; a tap opens it. */
    public static void messageItem(ChatMessage message, ConversationState state, String title, Function0 onClick,
            Composer composer, int changed) {
        // This key must stay fixed and must differ from contactItem's, so the composer matches
        // this group across recompositions.
        composer.startReplaceGroup(-1603511214);
        // A search hit passes null as the card's trailing content, so no time is drawn beside it.
        LogUtil.Card(0, 0, null, composer, null, Layouts.clickable(EmptyModifier.INSTANCE, true, null, onClick),
                title, message.text);
        composer.end(false);
    }

    /**
     * A conversation: its title over its newest message, and the time of that message. A tap opens
     * it; a long press opens the menu of its actions (pin, archive, spam, shortcut, delete).
     */
    public static void contactItem(Contact contact, ConversationState state, boolean selected, boolean pinned,
            boolean archived, Function0 onOpen, Function0 onSpam, Function0 onShortcut, Function0 onPin,
            Function0 onArchive, Function0 onDelete, Composer composer, int changed) {
        composer.startReplaceGroup(1480417457);
        // On first composition the slot holds EMPTY and a new false state is stored. Later
        // recompositions get the same state back, so the menu's open flag survives redraws.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer_androidKt.EMPTY) {
            remembered = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        MutableState menu = (MutableState) remembered;
        // The context is read here, during composition, so the time lambda can format contact.date
        // without reading it again.
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Function0 openMenu = () -> {
            menu.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        };
        Modifier modifier = Layouts.combinedClickable(EmptyModifier.INSTANCE, null, null, openMenu, onOpen, 0);
        Function2 time = (c, flags) -> {
            Texts.text(Formatting.formatDateTime(context, contact.date), null, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0,
                    true, 1, 0, null, (Composer) c, 0, 0, 0);
            return Unit.INSTANCE;
        };
        // The time lambda fills the card's trailing slot, which messageItem leaves null.
        LogUtil.Card(0, 0, time, composer, null, modifier, contact.title(), contact.snippet);
        Function0 dismiss = () -> {
            menu.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        };
        Function3 items = (scope, c, flags) -> {
            // Labels follow the current flags: a pinned row offers unpin and an archived row
            // offers unarchive, and each pair of labels shares one callback.
            menuItem(pinned ? R.string.unpin : R.string.pin, onPin, menu, (Composer) c);
            menuItem(archived ? R.string.unarchive : R.string.archive, onArchive, menu, (Composer) c);
            // The spam label is decided by whether contact.id is in state.spamIds at composition
            // time.
            menuItem(state.spamIds.contains(contact.id) ? R.string.not_spam : R.string.move_to_spam, onSpam, menu, (Composer) c);
            menuItem(R.string.add_shortcut, onShortcut, menu, (Composer) c);
            menuItem(R.string.delete, onDelete, menu, (Composer) c);
            return Unit.INSTANCE;
        };
        // The menu shows while the remembered flag is true, and dismiss sets it back to false.
        MessageUi.dropdownMenu((Boolean) menu.getValue(), dismiss, null, 0L, null, null, null, 0L, 0f, items, composer, 0);
        composer.end(false);
    }

    /** A menu entry: closes the menu, then runs its action. */
    private static void menuItem(int label, Function0 action, MutableState menu, Composer composer) {
        // The label string is resolved once, when the menu content composes, not on each click.
        String text = UiResources.stringResource(label, composer);
        Function0 onClick = () -> {
            // The menu closes before the action runs, so an action that throws still leaves the
            // menu closed.
            menu.setValue(Boolean.FALSE);
            action.invoke();
            return Unit.INSTANCE;
        };
        Function2 content = (c, flags) -> {
            Texts.text(text, null, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, (Composer) c, 0, 0, 0);
            return Unit.INSTANCE;
        };
        Buttons.Item(onClick, null, true, null, null, null, null, null, content, composer, 0, 0);
    }
}
