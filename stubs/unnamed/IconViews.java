package unnamed;

import android.graphics.Canvas;
import java.util.List;
import java.util.Map;

// Stand-in for Material3's Icon(imageVector, contentDescription, modifier, tint): a 24dp layout node that
// draws the vector's paths tinted (unspecified tint: the content colour).
public final class IconViews {
    public static void icon(ImageVector vector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        composer.startReplaceGroup(-126890956);
        long color = tint == Color.UNSPECIFIED || (defaults & 8) != 0 ? ColorLocals.current(composer) : tint;
        IconElement element = new IconElement(vector, contentDescription, color);
        MaterialComponents.startNode(composer, element, MaterialComponents.orEmpty(modifier).then(element));
        MaterialComponents.endNode(composer);
        composer.end(false);
    }

    /** The icon node's measure policy (its default size unless constrained) and its draw and semantics element. */
    static final class IconElement implements gn1, Modifier, Modifier.Draw, Modifier.Semantics {
        final ImageVector vector;
        final String contentDescription;
        final long tint;
        VectorPainterState painter;

        IconElement(ImageVector vector, String contentDescription, long tint) {
            this.vector = vector;
            this.contentDescription = contentDescription;
            this.tint = tint;
        }

        @Override
        public hn1 f(in1 scope, List measurables, long constraints) {
            int w = w50.constrainWidth(constraints, scope.roundToPx(vector.defaultWidth));
            int h = w50.constrainHeight(constraints, scope.roundToPx(vector.defaultHeight));
            return scope.n0(w, h, null, null);
        }

        @Override
        public void draw(Canvas canvas, int width, int height, Density density, Runnable content) {
            if (painter == null) {
                painter = VectorPainterState.of(vector, density.getDensity());
            }
            painter.draw(canvas, width, height, tint == Color.TRANSPARENT ? null : new TintFilter(5, tint));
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
