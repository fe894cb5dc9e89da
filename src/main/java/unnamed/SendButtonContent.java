package unnamed;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Icon of the send button: a microphone while the button starts a voice recording (micAction set),
 * otherwise the send arrow, with a label that says whether the message goes encrypted.
 */
public final class SendButtonContent implements Function2 {
    public final Function0 micAction;
    public final boolean encrypted;

    public SendButtonContent(Function0 micAction, boolean encrypted) {
        this.micAction = micAction;
        this.encrypted = encrypted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            if (this.micAction != null) {
                IconViews.icon(Icons.solid("Mic", true), UiResources.stringResource(R.string.record_voice, composer), null,
                        Color.UNSPECIFIED, composer, 0, 8);
            } else {
                String label = UiResources.stringResource(this.encrypted ? R.string.send_encrypted : R.string.send, composer);
                IconViews.icon(Icons.solid("Send", false), label, null, Color.UNSPECIFIED, composer, 0, 8);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
