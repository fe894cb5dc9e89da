package unnamed;

/** Stands in for CameraX's Logger as the shrunk code calls it (isLoggable). */
public final class f01 {
    private f01() {
    }

    public static boolean isLoggable(int priority, String tag) {
        return Logger.isLoggable(priority, tag);
    }

    /** Compose's TextFieldValue.getSelectedText: the selected part of the field's text. */
    public static AnnotatedText selectedText(TextFieldSelectionManager.Value value) {
        int start = (int) (value.b >> 32);
        int end = (int) value.b;
        return new AnnotatedText(value.a.U.substring(Math.min(start, end), Math.max(start, end)));
    }
}
