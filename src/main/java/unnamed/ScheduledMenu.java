/*
 * Fills a scheduled message's dropdown with three entries in a fixed order: send now, edit and
 * cancel. item builds each entry from a string resource and an action.
 */
package unnamed;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Dropdown column content of a scheduled message: send now, edit, cancel. Each entry closes the menu before it
 * runs its action.
 */
public final class ScheduledMenu implements Function3 {
    public final Function0 onSendNow;
    public final Function0 onEdit;
    public final Function0 onCancel;
    public final MutableState menuExpanded;
    public final byte kind;

    public ScheduledMenu(Function0 onSendNow, Function0 onEdit, Function0 onCancel, MutableState menuExpanded, byte kind) {
        this.onSendNow = onSendNow;
        this.onEdit = onEdit;
        this.onCancel = onCancel;
        this.menuExpanded = menuExpanded;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object columnScope, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Skips the whole group when the composer reports the inputs unchanged, so none of the
        // entries are rebuilt.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            item(R.string.send_now, this.onSendNow, composer);
            item(R.string.edit, this.onEdit, composer);
            item(R.string.cancel, this.onCancel, composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private void item(int labelRes, Function0 action, Composer composer) {
        String label = UiResources.stringResource(labelRes, composer);
        MutableState menuExpanded = this.menuExpanded;
        // Closing first means the menu is already collapsed when the action runs, even if the
        // action throws. The lambda returns whatever the action returns.
        Function0 onClick = () -> {
            menuExpanded.setValue(Boolean.FALSE);
            return action.invoke();
        };
        // The label is resolved once, outside the content lambda, so the entry's text lambda only
        // draws the string it captured.
        Buttons.Item(onClick, null, false, null, null, null, null, null, (Function2) (c, f) -> {
            Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 262142);
            return Unit.INSTANCE;
        }, composer, 0, 254);
    }
}
