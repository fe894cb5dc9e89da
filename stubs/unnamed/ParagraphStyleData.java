package unnamed;

// Stand-in for ParagraphStyle (androidx.compose.ui.text): the paragraph-level part of a text style.
public final class ParagraphStyleData {
    public final int textAlign;
    public final int textDirection;
    public final long lineHeight;
    public final Object textIndent;
    public final PlatformParagraphData platformStyle;
    public final LineHeightStyleData lineHeightStyle;
    public final int lineBreak;
    public final int hyphens;
    public final TextMotionData textMotion;

    /**
     * Takes only textAlign and lineHeight and fixes every other field at 0 or null, where
     * Compose's ParagraphStyle takes each as a parameter.
     */
    public ParagraphStyleData(int textAlign, long lineHeight) {
        this.textAlign = textAlign;
        this.textDirection = 0;
        this.lineHeight = lineHeight;
        this.textIndent = null;
        this.platformStyle = null;
        this.lineHeightStyle = null;
        this.lineBreak = 0;
        this.hyphens = 0;
        this.textMotion = null;
    }
}
