package unnamed;

// Stand-in for Material3's Text: a layout node whose text is measured and drawn by a TextLayoutState
// (android StaticLayout), and a string helper merged under the same name.
public final class Texts {
    /**
     * Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
     * softWrap, maxLines, minLines, style). A set bit of defaults marks an argument left out (the bit
     * numbers of Material3's Text: 2 color, 4 fontSize, 6 fontWeight, 8 letterSpacing, 10 textAlign,
     * 11 lineHeight, 12 overflow, 14 maxLines, 17 style); zero or null arguments keep the style's value.
     * Overflow 2 ellipsizes; maxLines 0 means no limit.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-1402939541);
        TextStyle base = style != null && (defaults & 1 << 17) == 0 ? style : TextStyle.DEFAULT;
        TextStyle resolved = TextStyle.copy(base, 0L, (defaults & 1 << 4) != 0 ? 0L : fontSize,
                (defaults & 1 << 6) != 0 ? null : (Integer) fontWeight, null, (defaults & 1 << 8) != 0 ? 0L : letterSpacing,
                (defaults & 1 << 11) != 0 ? 0L : lineHeight, (defaults & 1 << 10) != 0 ? null : textAlign, 0);
        long textColor = (defaults & 4) != 0 || color == Color.UNSPECIFIED ? resolved.color : color;
        if (textColor == Color.UNSPECIFIED) {
            textColor = ColorLocals.current(composer);
        }
        int lines = (defaults & 1 << 14) != 0 ? 0 : maxLines;
        boolean ellipsis = (defaults & 1 << 12) == 0 && overflow == 2;
        TextLayoutState state = new TextLayoutState(text, resolved, textColor, resolved.textAlign, lines, ellipsis);
        MaterialComponents.startNode(composer, state, MaterialComponents.orEmpty(modifier).then(state));
        MaterialComponents.endNode(composer);
        composer.end(false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
