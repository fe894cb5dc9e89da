/*
 * Composes the dialog's cancel action as a text button: a click runs StateSetters of kind 13 on
 * the shared dialogOpen state, and the label is the localized cancel string, read once and
 * captured by the inner lambda.
 */
package unnamed;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Cancel button of the delete-conversation dialog: closes the dialog by clearing its flag.
 */
public final class DismissButton implements Function2 {
    public final MutableState dialogOpen;
    public final byte kind;

    public DismissButton(MutableState dialogOpen, byte kind) {
        this.dialogOpen = dialogOpen;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Bit 0 of changed, and whether its low two bits differ from 2, decide whether the body
        // runs; otherwise skipToGroupEnd keeps what the last run composed.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String label = UiResources.stringResource(R.string.cancel, composer);
            Buttons.textButton(new StateSetters(this.dialogOpen, (byte) 13), null, false, null, null, null,
                    (Function2) (c, f) -> {
                        Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 262142);
                        return Unit.INSTANCE;
                    }, composer, 0, 124);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
