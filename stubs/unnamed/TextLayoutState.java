/*
 * Measures, draws and describes one text node with android's StaticLayout, keeping the last layout
 * in layoutResult between measure and draw. Unlike Compose's text layout, it takes no minimum line
 * count or soft-wrap setting, and it resolves fonts only by weight through the fixed default
 * resolver.
 */
package unnamed;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import java.util.List;
import java.util.Map;

// Stand-in for the TextDelegate of a text node: it holds the text and style, measures the text with
// android's StaticLayout (wrapping to the width given), draws it, and gives the node its text semantics.
// One object is the node's measure policy and the draw/semantics element of its modifier.
public final class TextLayoutState implements NodeMeasurePolicy, Modifier, Modifier.Draw, Modifier.Semantics {
    public final String text;
    public final Object textStyle;
    public Object density;
    public final Object fontResolver = FontResolver.DEFAULT;
    public final long color;
    public final int maxLines;
    public final boolean ellipsis;
    public final int textAlign;
    public android.text.Layout layoutResult;

    public TextLayoutState(String text, TextStyle style, long color, int textAlign, int maxLines, boolean ellipsis) {
        this.text = text;
        this.textStyle = style;
        this.color = color;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.ellipsis = ellipsis;
    }

    /** Lays the text out at most maxWidth pixels wide (Integer.MAX_VALUE: as wide as it is). */
    public android.text.Layout layout(Density density, int maxWidth) {
        this.density = density;
        TextStyle style = (TextStyle) textStyle;
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        style.applyTo(paint, density.getDensity(), density.getFontScale());
        paint.setTypeface(((FontResolver) fontResolver).resolve(style.fontWeight));
        paint.setColor(Color.toArgb(color != Color.UNSPECIFIED ? color : style.color != Color.UNSPECIFIED ? style.color : Color.BLACK));
        int wanted = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        int width = Math.max(0, Math.min(wanted, maxWidth));
        int align = textAlign != 0 ? textAlign : style.textAlign;
        // Only alignment 3 centres, and 2 or 6 take the opposite edge; every other value lays out
        // at the normal edge.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(align == 3 ? Layout.Alignment.ALIGN_CENTER : align == 2 || align == 6 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(false);
        if (maxLines > 0) {
            builder.setMaxLines(maxLines);
        }
        if (ellipsis) {
            builder.setEllipsize(TextUtils.TruncateAt.END);
        }
        layoutResult = builder.build();
        return layoutResult;
    }

    @Override
    public MeasureResult f(MeasureScope scope, List measurables, long constraints) {
        android.text.Layout result = layout(scope.density, ConstraintsReader.h(constraints));
        int width = ConstraintsReader.constrainWidth(constraints, result.getWidth());
        int height = ConstraintsReader.constrainHeight(constraints, result.getHeight());
        return scope.n0(width, height, null, null);
    }

    @Override
    public void draw(Canvas canvas, int width, int height, Density density, Runnable content) {
        if (layoutResult == null || this.density != density) {
            layout(density, width);
        }
        int save = canvas.save();
        canvas.clipRect(0, 0, width, height);
        if (layoutResult.getWidth() < width && textAlign == 3) {
            canvas.translate((width - layoutResult.getWidth()) / 2f, 0f);
        }
        layoutResult.draw(canvas);
        canvas.restoreToCount(save);
        content.run();
    }

    public boolean equals(Object other) {
        if (!(other instanceof TextLayoutState)) return false;
        TextLayoutState o = (TextLayoutState) other;
        return o.text.equals(text) && o.textStyle.equals(textStyle) && o.color == color && o.maxLines == maxLines
                && o.ellipsis == ellipsis && o.textAlign == textAlign;
    }

    public int hashCode() {
        return text.hashCode() * 31 + Long.hashCode(color);
    }

    @Override
    public void addTo(Map properties) {
        properties.put(LayoutNode.TEXT, text);
    }
}
