package unnamed;

// Stand-in for TextUnitType (Unspecified, Sp, Em), kept in bits 32..39 of a packed TextUnit.
public enum TextUnitKind {
    Unspecified, Sp, Em;

    public static boolean sameKind(TextUnitKind first, TextUnitKind second) {
        return first == second;
    }

    public static String describe(TextUnitKind kind) {
        return kind.name();
    }
}
