package unnamed;

// Stand-in for SpanStyle (androidx.compose.ui.text): the character-level part of a text style.
public final class SpanStyleData {
    public final Foreground foreground;
    public final long fontSize;
    public final Object fontWeight;
    public final Object fontStyle;
    public final Object fontSynthesis;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final Object baselineShift;
    public final Object geometricTransform;
    public final LocaleListData localeList;
    public final long background;
    public final Object textDecoration;
    public final Object shadow;

    /**
     * Unlike SpanStyle, which takes every attribute, this sets only colour, size, weight, letter
     * spacing and background; all others stay null.
     */
    public SpanStyleData(long color, long fontSize, Object fontWeight, long letterSpacing, long background) {
        this.foreground = new Foreground(color);
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = null;
        this.fontSynthesis = null;
        this.fontFeatureSettings = null;
        this.letterSpacing = letterSpacing;
        this.baselineShift = null;
        this.geometricTransform = null;
        this.localeList = null;
        this.background = background;
        this.textDecoration = null;
        this.shadow = null;
    }

    // TextForegroundStyle: a plain colour.
    public static final class Foreground {
        public final long color;

        public Foreground(long color) {
            this.color = color;
        }

        public long color() {
            return color;
        }
    }
}
