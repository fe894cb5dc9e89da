package unnamed;

/**
 * Stands in for Compose's TextFieldSelectionManager as the code reads it: the field's value (l:
 * text a, selection b), its layout state (d), the offset mapping (b), the handle being dragged (r)
 * and the pointer position (g, null when none).
 */
public final class TextFieldSelectionManager {
    public interface Mapping {
        int r(int offset);
    }

    public static final class Value {
        public final AnnotatedText a;
        public final long b;

        public Value(AnnotatedText text, long selection) {
            this.a = text;
            this.b = selection;
        }
    }

    public LegacyTextFieldState d;
    public Mapping b;
    public st1 r;
    public Value value;
    public AnnotatedText transformed;
    public BoxedOffset pointer;

    public BoxedOffset g() {
        return pointer;
    }

    public AnnotatedText k() {
        return transformed;
    }

    public Value l() {
        return value;
    }

    /** The field's visual transformation (PasswordTransformation hides a password). */
    public Object f;
    /** The field's onValueChange. */
    public kotlin.jvm.functions.Function1<Value, ?> c;
    /** The clipboard (AndroidClipboard) copies go to. */
    public Object h;
    /** Which selection handles show. */
    public HandleState handleState = HandleState.None;

    public void r(HandleState state) {
        handleState = state;
    }

    /** A field value: text with a selection. */
    public static Value b(AnnotatedText text, long selection) {
        return new Value(text, selection);
    }

    /** The position of the start (or end) selection handle in the field: under its character, packed x high, y low. */
    public long j(boolean isStartHandle) {
        int offset = isStartHandle ? (int) (value.b >> 32) : (int) value.b;
        if (b != null) {
            offset = b.r(offset);
        }
        android.text.Layout layout = d.d().a.b.layout;
        float x = layout.getPrimaryHorizontal(offset);
        float y = layout.getLineBottom(layout.getLineForOffset(offset));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }
}
