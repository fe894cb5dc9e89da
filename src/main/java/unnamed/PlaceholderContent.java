package unnamed;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Placeholder of the empty text field: "Encrypted message" when the conversation is encrypted,
 * "Message" otherwise.
 */
public final class PlaceholderContent implements Function2 {
    public final byte kind;
    public final boolean encrypted;

    public PlaceholderContent(byte kind, boolean encrypted) {
        this.kind = kind;
        this.encrypted = encrypted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String text = UiResources.stringResource(this.encrypted ? R.string.encrypted_message : R.string.message, composer);
            Texts.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
