package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

// Stand-in for Compose's TextStyle: colour, size (sp), weight, letter spacing and line height
// (packed TextUnits, 0 = unspecified) and alignment, applied to a TextPaint when text is drawn.
public final class TextStyle {
    /**
     * Compose's TextStyle.Default leaves every attribute unspecified, but this one fixes 14sp,
     * weight 400 and a 20sp line height.
     */
    public static final TextStyle DEFAULT = new TextStyle(Color.UNSPECIFIED, TextUnitValue.sp(14f), 400, 0L, TextUnitValue.sp(20f), 0);
    public final long color;
    public final long fontSize;
    public final int fontWeight;
    public final long letterSpacing;
    public final long lineHeight;
    public final int textAlign;

    public TextStyle(long color, long fontSize, int fontWeight, long letterSpacing, long lineHeight, int textAlign) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.textAlign = textAlign;
    }

    /** TextStyle.copy$default: a zero/null argument (or a set mask bit for it) keeps the style's value. */
    public static TextStyle copy(TextStyle style, long color, long fontSize, Integer fontWeight, Object fontStyle, long letterSpacing, long lineHeight, TextAlign textAlign, int mask) {
        // Unlike Compose's copy, this ignores fontStyle and mask, and treats 0 as unspecified for
        // colour and text units, whereas Compose's unspecified values are not zero.
        return new TextStyle(color != 0L && color != Color.UNSPECIFIED ? color : style.color,
                fontSize != 0L ? fontSize : style.fontSize,
                fontWeight != null ? fontWeight : style.fontWeight,
                letterSpacing != 0L ? letterSpacing : style.letterSpacing,
                lineHeight != 0L ? lineHeight : style.lineHeight,
                textAlign != null ? textAlign.value : style.textAlign);
    }

    public boolean equals(Object other) {
        if (!(other instanceof TextStyle)) return false;
        TextStyle o = (TextStyle) other;
        return o.color == color && o.fontSize == fontSize && o.fontWeight == fontWeight && o.letterSpacing == letterSpacing
                && o.lineHeight == lineHeight && o.textAlign == textAlign;
    }

    public int hashCode() {
        return Long.hashCode(fontSize) * 31 + fontWeight;
    }

    public SpanStyleData toSpanStyle() {
        return new SpanStyleData(color, fontSize, fontWeight, letterSpacing, 0L);
    }

    public ParagraphStyleData toParagraphStyle() {
        return new ParagraphStyleData(textAlign, lineHeight);
    }

    /** Sets size, weight, spacing and colour (unless unspecified) on the paint. */
    public void applyTo(TextPaint paint, float density, float fontScale) {
        long size = fontSize != 0L ? fontSize : DEFAULT.fontSize;
        float sizePx = TextUnitValue.valueOf(size) * density * fontScale;
        paint.setTextSize(sizePx);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, fontWeight, false));
        if (letterSpacing != 0L && sizePx > 0f) {
            paint.setLetterSpacing(TextUnitValue.kindOf(letterSpacing) == TextUnitKind.Em ? TextUnitValue.valueOf(letterSpacing)
                    : TextUnitValue.valueOf(letterSpacing) * density * fontScale / sizePx);
        }
        if (color != Color.UNSPECIFIED && color != 0L) {
            paint.setColor(Color.toArgb(color));
        }
    }
}
