package unnamed;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 is the restart block of MessageComposablesKt.SystemNotice (runs it again with the same
 * text); kind 1 is the text of the delete-conversation dialog, naming the conversation.
 */
public final class NoticeLambdas implements Function2 {
    public final String text;
    public final int changed;
    public final byte kind;

    public NoticeLambdas(String text, int changed, byte kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    public NoticeLambdas(String text, byte kind) {
        this(text, 0, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if (this.kind == 0) {
            MessageComposablesKt.SystemNotice(this.text, composer, ChangedFlags.update(this.changed | 1));
        } else if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiHelpers.labelText(UiResources.stringResource(R.string.delete_conversation_text, new Object[]{this.text}, composer),
                    EmptyModifier.INSTANCE, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
