package unnamed;

/** Stands in for Compose's TextLayoutResultProxy: the text's layout (a), drawn at an offset in its field; d moves a field position into the text. */
public final class TextLayoutResultProxy {
    public final ParagraphsLayout a;
    public final long offset;

    public TextLayoutResultProxy(ParagraphsLayout layout, long offset) {
        this.a = layout;
        this.offset = offset;
    }

    public long d(long position) {
        float x = Float.intBitsToFloat((int) (position >> 32)) - Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) position) - Float.intBitsToFloat((int) offset);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }
}
