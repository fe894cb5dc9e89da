package unnamed;

// Stand-in for EmojiCompat's TypefaceEmojiRasterizer: one emoji's metadata (flags bit 4: no span needed).
public final class GlyphInfo {
    public final int flags;
    public final String sequence;

    public GlyphInfo(String sequence, int flags) {
        this.sequence = sequence;
        this.flags = flags;
    }
}
