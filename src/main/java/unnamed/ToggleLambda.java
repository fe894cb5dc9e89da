/*
 * Composes one of two pieces of the portable-export setting, chosen by kind: the settings card
 * with its switch, or the confirm dialog's text button. Both pieces share the store and two
 * MutableState objects. Turning the switch on only raises the dialog state; the preference is
 * written true only by the dialog's button.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.alriria.messages.R;

/**
 * Portable export. Kind 0 is the settings row (first: the "portable" state, second: the confirm
 * dialog's state): turning it on asks first, turning it off is stored at once. Kind 1 is the
 * confirm dialog's button (first: the dialog's state, second: "portable"), which stores it on.
 */
public final class ToggleLambda implements Function2 {
    public final AutoBackupStore store;
    public final MutableState first;
    public final MutableState second;
    public final byte kind;

    public ToggleLambda(AutoBackupStore store, MutableState first, MutableState second, byte kind) {
        this.store = store;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        // When the composer reports nothing to redo, the group is skipped and neither piece is
        // emitted.
        if (!composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind == 0) {
            // Read once here, so the switch position and the subtitle text both show the same
            // value.
            boolean on = (Boolean) first.getValue();
            Function1 onChange = checked -> {
                if ((Boolean) checked) {
                    second.setValue(Boolean.TRUE);
                } else {
                    // Turning off clears the state first and then writes false to the preferences;
                    // apply() saves without blocking the caller.
                    first.setValue(Boolean.FALSE);
                    store.prefs.edit().putBoolean("portable", false).apply();
                }
                return Unit.INSTANCE;
            };
            Function2 trailing = (c, f) -> {
                Switch.Toggle(on, onChange, true, null, (Composer) c, 0, 0);
                return Unit.INSTANCE;
            };
            // A card with the Description icon, a title and an on or off subtitle; the switch is
            // passed as its trailing content.
            LogUtil.Card(0, 20, trailing, composer, Icons.solid("Description", false), null,
                    ComposeStrings.stringResource(R.string.auto_portable, composer),
                    ComposeStrings.stringResource(on ? R.string.auto_portable_on : R.string.auto_portable_off, composer));
        } else {
            String label = ComposeStrings.stringResource(R.string.auto_portable_enable, composer);
            // Confirming sets second (portable, for kind 1) to true, stores true, and then sets
            // first (the dialog state) to false, which closes the dialog.
            Buttons.textButton(() -> {
                second.setValue(Boolean.TRUE);
                store.prefs.edit().putBoolean("portable", true).apply();
                first.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, null, true, null, null, null, (Function2) (c, f) -> {
                Texts.text(label, null, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, (Composer) c, 0, 0, 0);
                return Unit.INSTANCE;
            }, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
