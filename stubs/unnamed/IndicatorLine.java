package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Stands in for Material3's indicatorLine modifier element: a line along the bottom edge in the indicator colour, 2dp when focused, else 1dp. */
public final class IndicatorLine implements ThenModifier, Modifier.Draw {
    public final boolean enabled;
    public final InteractionSource source;
    public final FieldColors colors;
    public final br2 shape;

    public IndicatorLine(boolean enabled, InteractionSource source, FieldColors colors, br2 shape) {
        this.enabled = enabled;
        this.source = source;
        this.colors = colors;
        this.shape = shape;
    }

    @Override
    public void draw(Canvas canvas, int width, int height, Density density, Runnable content) {
        content.run();
        boolean focused = (Boolean) source.focused().getValue();
        // Thickness and colour change at once when focus changes, whereas Material3's
        // indicatorLine animates both between the focused and unfocused values.
        float thickness = (focused ? 2f : 1f) * density.density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.toArgb(colors.c(enabled, false, focused)));
        canvas.drawRect(0f, height - thickness, width, height, paint);
    }

    public boolean equals(Object other) {
        if (!(other instanceof IndicatorLine)) {
            return false;
        }
        IndicatorLine o = (IndicatorLine) other;
        return o.enabled == enabled && o.source == source && o.colors == colors && o.shape.equals(shape);
    }

    public int hashCode() {
        return source.hashCode() * 31 + colors.hashCode();
    }
}
