package unnamed;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Buttons around the input bar and the dialogs: kind 2 is the schedule icon button at the end of
 * the text field; kinds 1 and 3 are the Cancel buttons of the timer and SIM dialogs. callback is
 * the button's action.
 */
public final class ButtonContents implements Function2 {
    public final Function0 callback;
    public final byte kind;

    public ButtonContents(Function0 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.kind == 2) {
            String label = UiResources.stringResource(R.string.schedule, composer);
            Buttons.iconButton(this.callback, null, false, null, null,
                    (Function2) (c, f) -> {
                        IconViews.icon(Icons.SCHEDULE, label, null, Color.UNSPECIFIED, (Composer) c, 0, 8);
                        return Unit.INSTANCE;
                    }, composer, 0, 60);
        } else {
            String label = UiResources.stringResource(R.string.cancel, composer);
            Buttons.textButton(this.callback, null, false, null, null, null,
                    (Function2) (c, f) -> {
                        Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 262142);
                        return Unit.INSTANCE;
                    }, composer, 0, 124);
        }
        return Unit.INSTANCE;
    }
}
