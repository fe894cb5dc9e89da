package unnamed;

// Stand-in for Material3's Text: a layout node whose text is measured and drawn by a TextLayoutState
// (android StaticLayout), and a string helper merged under the same name.
public final class Texts {
    /**
     * Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
     * softWrap, maxLines, minLines, style): zero or null arguments keep the style's value; overflow 2
     * ellipsizes; maxLines 0 means no limit.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
            Composer composer, int changed, int changed1, int defaults) {
        composer.startReplaceGroup(-1402939541);
        TextStyle resolved = TextStyle.copy(style != null ? style : TextStyle.DEFAULT, 0L, fontSize, (Integer) fontWeight, null,
                letterSpacing, lineHeight, textAlign, 0);
        TextLayoutState state = new TextLayoutState(text, resolved, color, resolved.textAlign, maxLines, overflow == 2);
        MaterialComponents.startNode(composer, state, MaterialComponents.orEmpty(modifier).then(state));
        MaterialComponents.endNode(composer);
        composer.end(false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
