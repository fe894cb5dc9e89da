package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import java.util.List;
import java.util.Map;

// Stand-in for Material3's Icon(imageVector, contentDescription, modifier, tint): a 24dp layout node that
// draws the vector's paths tinted (unspecified tint: the content colour). A plain shape (Icons.solid) keeps its
// own colour in place of the content colour, at the content colour's alpha, and shows the first word of its
// content description on it, widened to hold it.
public final class IconViews {
    public static void icon(ImageVector vector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        composer.startReplaceGroup(-126890956);
        boolean content = tint == Color.UNSPECIFIED || (defaults & 8) != 0;
        long color = content ? ColorLocals.current(composer) : tint;
        boolean shape = vector.name.startsWith(Icons.SHAPE);
        if (content && shape) {
            long own = ((SolidColor) ((VectorPath) vector.root.children.get(0)).fill).value;
            color = Color.copyAlpha((Color.toArgb(color) >>> 24) / 255f, own);
        }
        IconElement element = new IconElement(vector, contentDescription, color,
                shape && contentDescription != null ? contentDescription.split(" ")[0] : null);
        MaterialComponents.startNode(composer, element, MaterialComponents.orEmpty(modifier).then(element));
        MaterialComponents.endNode(composer);
        composer.end(false);
    }

    /** The icon node's measure policy (its default size unless constrained) and its draw and semantics element. */
    static final class IconElement implements NodeMeasurePolicy, Modifier, Modifier.Draw, Modifier.Semantics {
        final ImageVector vector;
        final String contentDescription;
        final long tint;
        final String word;
        VectorPainterState painter;

        IconElement(ImageVector vector, String contentDescription, long tint, String word) {
            this.vector = vector;
            this.contentDescription = contentDescription;
            this.tint = tint;
            this.word = word;
        }

        @Override
        public MeasureResult f(MeasureScope scope, List measurables, long constraints) {
            int w = ConstraintsReader.constrainWidth(constraints, scope.roundToPx(vector.defaultWidth));
            int h = ConstraintsReader.constrainHeight(constraints, scope.roundToPx(vector.defaultHeight));
            return scope.n0(w, h, null, null);
        }

        @Override
        public void draw(Canvas canvas, int width, int height, Density density, Runnable content) {
            if (painter == null) {
                painter = VectorPainterState.of(vector, density.getDensity());
            }
            Paint paint = null;
            int save = canvas.save();
            if (word != null) {
                // the word at most 10dp high and 36dp wide; the shape is widened to hold it
                float dp = density.getDensity();
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(10f * dp);
                paint.setTextSize(paint.getTextSize() * Math.min(1f, 36f * dp / paint.measureText(word)));
                canvas.scale(Math.max(1f, (paint.measureText(word) + 8f * dp) / (18f * dp)), 1f, width / 2f, height / 2f);
            }
            painter.draw(canvas, width, height, tint == Color.TRANSPARENT ? null : new TintFilter(5, tint));
            canvas.restoreToCount(save);
            if (paint != null) {
                // black or white, whichever reads on the shape's colour
                int argb = Color.toArgb(tint);
                boolean light = 299 * (argb >> 16 & 255) + 587 * (argb >> 8 & 255) + 114 * (argb & 255) > 150000;
                paint.setColor(argb & 0xFF000000 | (light ? 0 : 0xFFFFFF));
                canvas.drawText(word, width / 2f, (height - paint.ascent() - paint.descent()) / 2f, paint);
            }
            content.run();
        }

        @Override
        public void addTo(Map properties) {
            if (contentDescription != null) {
                properties.put(LayoutNode.CONTENT_DESCRIPTION, contentDescription);
                properties.put(LayoutNode.ROLE, new Role(5));
            }
        }

        public boolean equals(Object other) {
            return other instanceof IconElement && ((IconElement) other).vector == vector && ((IconElement) other).tint == tint
                    && java.util.Objects.equals(((IconElement) other).contentDescription, contentDescription);
        }

        public int hashCode() {
            return vector.hashCode() * 31 + Long.hashCode(tint);
        }
    }
}
