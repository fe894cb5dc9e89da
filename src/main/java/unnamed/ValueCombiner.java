/*
 * Two-argument combiner whose behavior is chosen by its id byte: id 0 turns a color value into a
 * saveable form, and any other id merges two LabeledAction values.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ValueCombiner implements Function2 {
    public static final ValueCombiner MERGE_STYLES = new ValueCombiner((byte)1);
    public static final ValueCombiner SIZE_OR_BOOL = new ValueCombiner((byte)0);
    public final byte id;

    public ValueCombiner(byte id) {
        this.id = id;
    }

    @Override 
    public final Object invoke(Object object, Object object2) {
        switch (this.id) {
            case 0: {
                SaveContext scope = (SaveContext)object;
                long value = ((ColorValue)object2).value;
                // A value of exactly 16 yields Boolean.FALSE, and any other value becomes its ARGB
                // int.
                return value == 16L ? (Object)Boolean.FALSE : Integer.valueOf(ColorConversions.toArgb(value));
            }
        }
        LabeledAction first = (LabeledAction)object;
        LabeledAction second = (LabeledAction)object2;
        String label;
        // Each field comes from the first action when that action and its field are non-null, and
        // otherwise from the second. Example: first (null label, handler A) and second (label B,
        // handler C) give (B, A).
        if (first == null || (label = first.label) == null) {
            label = second.label;
        }
        ActionHandler action;
        if (first == null || (action = first.action) == null) {
            action = second.action;
        }
        return new LabeledAction(label, action);
    }
}
