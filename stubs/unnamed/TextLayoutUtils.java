package unnamed;

import android.text.TextPaint;

// Stand-in for the text-field layout helpers: the size of one line of default text in a style.
public final class TextLayoutUtils {
    public static final String DEFAULT_TEXT = "HHHHHHHHHH";

    /** Packed size (width in the high 32 bits, height in the low) of DEFAULT_TEXT in the style. */
    public static long measureDefaultText(TextStyle style, Density density, FontResolver resolver) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        style.applyTo(paint, density.getDensity(), density.getFontScale());
        paint.setTypeface(resolver.resolve(style.fontWeight));
        int width = (int) Math.ceil(paint.measureText(DEFAULT_TEXT));
        TextPaint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int height = metrics.descent - metrics.ascent;
        return (long) width << 32 | height & 0xffffffffL;
    }
}
