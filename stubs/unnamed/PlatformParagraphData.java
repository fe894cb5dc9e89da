package unnamed;

// Stand-in for PlatformParagraphStyle: include-font-padding flag and emoji support mode.
public final class PlatformParagraphData {
    public final Object value;
    public final int mode;

    public PlatformParagraphData(Object value, int mode) {
        this.value = value;
        this.mode = mode;
    }
}
