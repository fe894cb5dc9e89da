package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.List;
import kotlin.jvm.functions.Function0;

// Stand-in for Material3's LinearProgressIndicator(progress): a 4dp track filled to the fraction progress() gives.
public final class ProgressIndicators {
    /**
     * In this stub strokeCap, gapSize and drawStopIndicator are ignored, so track and progress are
     * plain rectangles, unlike Material3, which draws capped ends, a gap and a stop indicator.
     */
    public static void linearProgressIndicator(Function0 progress, Modifier modifier, long color, long trackColor, int strokeCap,
            float gapSize, Object drawStopIndicator, Composer composer, int changed) {
        composer.startReplaceGroup(-339970038);
        Bar bar = new Bar(progress, color, trackColor);
        MaterialComponents.startNode(composer, bar, MaterialComponents.orEmpty(modifier).then(bar));
        MaterialComponents.endNode(composer);
        composer.end(false);
    }

    static final class Bar implements NodeMeasurePolicy, Modifier, Modifier.Draw {
        final Function0 progress;
        final long color;
        final long trackColor;

        Bar(Function0 progress, long color, long trackColor) {
            this.progress = progress;
            this.color = color;
            this.trackColor = trackColor;
        }

        @Override
        public MeasureResult f(MeasureScope scope, List measurables, long constraints) {
            return scope.n0(ConstraintsReader.constrainWidth(constraints, scope.roundToPx(240f)), ConstraintsReader.constrainHeight(constraints, scope.roundToPx(4f)), null, null);
        }

        @Override
        public void draw(Canvas canvas, int width, int height, Density density, Runnable content) {
            float fraction = Math.max(0f, Math.min(1f, ((Number) progress.invoke()).floatValue()));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.toArgb(trackColor));
            canvas.drawRect(0, 0, width, height, paint);
            paint.setColor(Color.toArgb(color));
            canvas.drawRect(0, 0, width * fraction, height, paint);
            content.run();
        }
    }
}
