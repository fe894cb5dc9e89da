package unnamed;

/**
 * Stands in for Compose's TextFieldSelectionManager as the code reads it: the field's value (l:
 * text a, selection b), its layout state (d), the offset mapping (b), the handle being dragged (r)
 * and the pointer position (g, null when none).
 */
public final class h33 {
    public interface Mapping {
        int r(int offset);
    }

    public static final class Value {
        public final fe a;
        public final long b;

        public Value(fe text, long selection) {
            this.a = text;
            this.b = selection;
        }
    }

    public te1 d;
    public Mapping b;
    public st1 r;
    public Value value;
    public fe transformed;
    public sx1 pointer;

    public sx1 g() {
        return pointer;
    }

    public fe k() {
        return transformed;
    }

    public Value l() {
        return value;
    }
}
