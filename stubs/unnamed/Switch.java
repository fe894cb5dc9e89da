package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

// Stand-in for Material3's Switch: a 52x32dp track with its thumb, toggling through onCheckedChange
// (when given; with null the row around it takes the clicks).
public final class Switch {
    public static void Toggle(Boolean checked, Object onCheckedChange, boolean enabled, Modifier modifier, Composer composer,
            int changed, int defaults) {
        composer.startReplaceGroup(1580463220);
        boolean on = (defaults & 4) != 0 || enabled;
        ColorScheme colors = ((ThemeValues) composer.consume(Theme.LOCAL_THEME)).colors;
        Track track = new Track(checked, on, colors);
        Modifier m = MaterialComponents.orEmpty((defaults & 8) != 0 ? null : modifier);
        if (onCheckedChange instanceof Function1) {
            Function1 toggle = (Function1) onCheckedChange;
            m = Layouts.clickable(m, on, new Role(2), () -> toggle.invoke(!checked));
        }
        MaterialComponents.startNode(composer, track, m.then(track));
        MaterialComponents.endNode(composer);
        composer.end(false);
    }

    static final class Track implements NodeMeasurePolicy, Modifier, Modifier.Draw, Modifier.Semantics {
        final boolean checked;
        final boolean enabled;
        final ColorScheme colors;

        Track(boolean checked, boolean enabled, ColorScheme colors) {
            this.checked = checked;
            this.enabled = enabled;
            this.colors = colors;
        }

        @Override
        public MeasureResult f(MeasureScope scope, List measurables, long constraints) {
            return scope.n0(ConstraintsReader.constrainWidth(constraints, scope.roundToPx(52f)), ConstraintsReader.constrainHeight(constraints, scope.roundToPx(32f)), null, null);
        }

        @Override
        public void draw(Canvas canvas, int width, int height, Density density, Runnable content) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float r = height / 2f;
            paint.setColor(Color.toArgb(checked ? colors.primary : colors.surfaceContainerHighest));
            if (!enabled) paint.setAlpha(97);
            // Only a filled track is drawn in this stub, unlike Material3, whose unchecked track
            // also has a 2dp outline border.
            canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            paint.setColor(Color.toArgb(checked ? colors.onPrimary : colors.outline));
            float thumb = checked ? r * 0.75f : r * 0.5f;
            // The thumb jumps between the ends and has one fixed size per state in this stub,
            // unlike Material3, which animates its position and enlarges it while pressed.
            canvas.drawCircle(checked ? width - r : r, r, thumb, paint);
            content.run();
        }

        @Override
        public void addTo(Map properties) {
            properties.put(LayoutNode.TOGGLE, checked);
            properties.put(LayoutNode.ROLE, new Role(2));
        }

        public boolean equals(Object other) {
            return other instanceof Track && ((Track) other).checked == checked && ((Track) other).enabled == enabled
                    && ((Track) other).colors == colors;
        }

        public int hashCode() {
            return (checked ? 1 : 0) + (enabled ? 2 : 0);
        }
    }
}
