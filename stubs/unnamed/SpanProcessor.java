package unnamed;

// Stands in for the emoji library's span-processing callback: called per matched glyph, then asked for the text.
public interface SpanProcessor {
    boolean spanText(CharSequence text, int start, int end, GlyphInfo info);

    Object getText();
}
