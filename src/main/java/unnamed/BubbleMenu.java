/*
 * Builds one bubble's long-press menu from the message's flags: an optional row of emoji buttons,
 * then one entry for each action that applies. Each action is wrapped by close, which hides the
 * menu through menuExpanded before the action runs. Each label is a Text lambda made by label, and
 * only Delete passes a colour.
 */
package unnamed;

import com.alriria.messages.R;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Dropdown of a message bubble (the menu's column content), opened by a long press: the quick
 * reactions (when canReact), then reply, copy (text messages), save photo (photos), retry (failed
 * messages), info and delete. Every entry closes the menu before its action runs.
 */
public final class BubbleMenu implements Function3 {
    public final boolean canReact;
    public final Function0 onInfo;
    public final String photoUri;
    public final Function1 onSavePhoto;
    public final String voiceUri;
    public final Function0 onCopy;
    public final boolean failed;
    public final Function0 onClick;
    public final ChatMessage message;
    public final Function0 onReply;
    public final Function0 onDelete;
    public final ColorScheme colors;
    public final Function1 onReact;
    public final MutableState menuExpanded;

    public BubbleMenu(boolean canReact, Function0 onInfo, String photoUri, Function1 onSavePhoto, String voiceUri, Function0 onCopy,
            boolean failed, Function0 onClick, ChatMessage message, Function0 onReply, Function0 onDelete, ColorScheme colors,
            Function1 onReact, MutableState menuExpanded) {
        this.canReact = canReact;
        this.onInfo = onInfo;
        this.photoUri = photoUri;
        this.onSavePhoto = onSavePhoto;
        this.voiceUri = voiceUri;
        this.onCopy = onCopy;
        this.failed = failed;
        this.onClick = onClick;
        this.message = message;
        this.onReply = onReply;
        this.onDelete = onDelete;
        this.colors = colors;
        this.onReact = onReact;
        this.menuExpanded = menuExpanded;
    }

    @Override
    public final Object invoke(Object columnScope, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The menu's column scope is unused: only slot 1 (this content) counts.
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.canReact) {
            // The two branches use different replace-group keys, so the composer does not match
            // the reaction row's slots against the empty branch when canReact changes.
            composer.startReplaceGroup(-1590262946);
            MaterialComponents.startNode(composer, Rows.measurePolicy(Layouts.START, LayoutConstants.CENTER_VERTICALLY, composer, 0),
                    Paddings.paddingSymmetric(EmptyModifier.INSTANCE, 8f, 0f));
            // There is one text button per entry of QUICK_REACTIONS, in that order, each labelled
            // with the emoji itself in the default colour.
            for (Object reaction : MessageComposablesKt.QUICK_REACTIONS) {
                String emoji = (String) reaction;
                // These are copied into locals, so each lambda captures the callback and this
                // pass's emoji.
                Function1 onReact = this.onReact;
                Buttons.textButton(close(() -> onReact.invoke(emoji)), null, false, null, null, null, label(emoji, 0L), composer, 0, 124);
            }
            MaterialComponents.endNode(composer);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1590100215);
            composer.end(false);
        }
        item(R.string.reply, this.onReply, 0L, composer);
        // Voice notes get no Copy entry even when they have text, and neither does a message whose
        // text is empty.
        if (this.voiceUri == null && this.message.text.length() > 0) {
            item(R.string.copy, this.onCopy, 0L, composer);
        }
        if (this.photoUri != null) {
            String uri = this.photoUri;
            Function1 onSavePhoto = this.onSavePhoto;
            // onSavePhoto takes the photo URI, so the item wraps it in a no-argument action that
            // close can run.
            item(R.string.save_photo, () -> onSavePhoto.invoke(uri), 0L, composer);
        }
        if (this.failed) {
            // Only failed messages get Retry; it runs onClick after the menu closes.
            item(R.string.retry, this.onClick, 0L, composer);
        }
        item(R.string.info, this.onInfo, 0L, composer);
        // Delete is the only entry drawn in the scheme's error colour. Every other item passes 0
        // and keeps the default text colour.
        item(R.string.delete, this.onDelete, this.colors.error, composer);
        return Unit.INSTANCE;
    }

    /**
     * Sets menuExpanded to false first, then runs the action and returns its result. Copying the
     * field to a local lets the lambda hold the state itself instead of this.
     */
    private Function0 close(Function0 action) {
        MutableState menuExpanded = this.menuExpanded;
        return () -> {
            menuExpanded.setValue(Boolean.FALSE);
            return action.invoke();
        };
    }

    private void item(int labelRes, Function0 action, long color, Composer composer) {
        // Every item goes through close, so no entry leaves the menu open after its action.
        Buttons.Item(close(action), null, false, null, null, null, null, null, label(UiResources.stringResource(labelRes, composer), color),
                composer, 0, 254);
    }

    private static Function2 label(String text, long color) {
        return (c, f) -> {
            // A color of 0 uses mask 262142, which leaves text's colour at its default. Any other
            // color uses 262138, which clears bit 2 (the bit of the third argument), so the given
            // colour is applied.
            Texts.text(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, color == 0L ? 262142 : 262138);
            return Unit.INSTANCE;
        };
    }
}
