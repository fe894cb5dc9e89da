/*
 * Adapts a two-argument function call into one of two label-drawing calls, chosen by the id byte
 * fixed at construction; it reads the first argument as a Composer and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker2 implements Function2 {
    public final byte id;
    public final String text;
    public final Modifier modifier;

    public ActionInvoker2(String text, Modifier modifier, int i, byte id) {
        this.id = id;
        this.text = text;
        this.modifier = modifier;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Id 0 goes to TextRows.labelRow and every other id falls through to UiHelpers.labelText,
        // both with the same text and modifier.
        switch (this.id) {
            case 0:
                TextRows.labelRow(this.text, this.modifier, composer, UpdateChangedFlags.updateChangedFlags(49));
                return unit;
            default:
                UiHelpers.labelText(this.text, this.modifier, composer, UpdateChangedFlags.updateChangedFlags(1));
                return unit;
        }
    }
}
