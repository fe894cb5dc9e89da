package unnamed;

/** Stands in for Compose statics as the code calls them: FocusInteractionKt (collectIsFocusedAsState) and the clip entry of a copied text (toClipEntry). */
public final class ym1 {
    private ym1() {
    }

    /** A state that is true while the source's component holds focus. */
    public static lu2 collectIsFocusedAsState(InteractionSource source, ComposerBase composer, int changed) {
        return source.focused();
    }

    /** Compose's ClipEntry for a text: the platform clip (clipData) that holds it. */
    public static Entry toClipEntry(AnnotatedText text) {
        return new Entry(android.content.ClipData.newPlainText("plain text", text.U));
    }

    public static final class Entry {
        public final android.content.ClipData clipData;

        Entry(android.content.ClipData clipData) {
            this.clipData = clipData;
        }
    }
}
